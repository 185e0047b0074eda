/*
 * Wraps an already inflated order item note layout; there is no inflate method, so callers inflate
 * the view themselves and pass it to bind. bind casts the root to LinearLayout first. It then
 * finds the subtitle and title views beneath it and throws with the resource name of the first one
 * missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

/**
 * A view binding class for an order item note layout.
 */
public final class OrderItemNoteBinding implements ViewBinding {
    /** The root of the layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view associated with the linearLayoutOrderItemNoteParent. */
    @NonNull
    public final LinearLayout linearLayoutOrderItemNoteParent;

    /** The view associated with the textViewOrderItemNoteSubTitle. */
    @NonNull
    public final TextView textViewOrderItemNoteSubTitle;

    /** The view associated with the textViewOrderItemNoteTitle. */
    @NonNull
    public final TextView textViewOrderItemNoteTitle;

    /**
     * Stores references only; bind passes the same object as rootView and
     * linearLayoutOrderItemNoteParent.
     */
    public OrderItemNoteBinding(@NonNull final LinearLayout rootView,
                                @NonNull final LinearLayout linearLayoutOrderItemNoteParent,
                                @NonNull final TextView textViewOrderItemNoteSubTitle,
                                @NonNull final TextView textViewOrderItemNoteTitle) {
        this.rootView = rootView;
        this.linearLayoutOrderItemNoteParent = linearLayoutOrderItemNoteParent;
        this.textViewOrderItemNoteSubTitle = textViewOrderItemNoteSubTitle;
        this.textViewOrderItemNoteTitle = textViewOrderItemNoteTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemNoteBinding bind(@NonNull View rootView) {
        // The cast happens first, so a root that is not a LinearLayout fails with
        // ClassCastException before either text view is searched for.
        LinearLayout linearLayoutOrderItemNoteParent = (LinearLayout) rootView;
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving id naming the
        // view that was not found; the subtitle is checked before the title.
        missingId: {
            id = R.id.textViewOrderItemNoteSubTitle;
            TextView textViewOrderItemNoteSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderItemNoteSubTitle == null) {
                break missingId;
            }

            id = R.id.textViewOrderItemNoteTitle;
            TextView textViewOrderItemNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderItemNoteTitle == null) {
                break missingId;
            }

            return new OrderItemNoteBinding((LinearLayout) rootView, linearLayoutOrderItemNoteParent,
                    textViewOrderItemNoteSubTitle, textViewOrderItemNoteTitle);
        }
        // For example, if only the title is missing, the subtitle lookup passes and the message
        // reads "Missing required view with ID: <package>:id/textViewOrderItemNoteTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
