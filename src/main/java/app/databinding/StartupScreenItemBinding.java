/*
 * Inflates or binds the item_startup_screen layout, exposing a description text, an image and a
 * title text under a LinearLayout root. inflate builds the tree and calls bind, which looks the
 * three views up in order and throws with the resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

/**
 * A view binding class for the layout resource R.layout
 * .item_startup_screen.
 */
public final class StartupScreenItemBinding implements ViewBinding {
    /** The root of the layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view associated with the startupScrDesc. */
    @NonNull
    public final TextView startupScrDesc;

    /** The view associated with the startupScrImage. */
    @NonNull
    public final ImageView startupScrImage;

    /** The view associated with the startupScrTitle. */
    @NonNull
    public final TextView startupScrTitle;

    /**
     * Stores the views as given; bind supplies them in description, image, title order, matching
     * the parameters.
     */
    public StartupScreenItemBinding(@NonNull final LinearLayout rootView,
                                    @NonNull final TextView startupScrDesc,
                                    @NonNull final ImageView startupScrImage,
                                    @NonNull final TextView startupScrTitle) {
        this.rootView = rootView;
        this.startupScrDesc = startupScrDesc;
        this.startupScrImage = startupScrImage;
        this.startupScrTitle = startupScrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Lookups search beneath the root, so none of the three fields is the root itself.
        return rootView;
    }

    @NonNull
    public static StartupScreenItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot false returns the item's own root; the parent, if given, only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.item_startup_screen, parent, false);
        // A true attachToParent needs a non-null parent, and the add happens after inflation so
        // bind sees the item root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartupScreenItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            // These resource IDs use underscores while the fields use camelCase, and the error
            // message reports the resource form, for example "<package>:id/startup_scr_desc".
            id = R.id.startup_scr_desc;
            TextView startupScrDesc = ViewBindings.findChildViewById(rootView, id);
            if (startupScrDesc == null) {
                break missingId;
            }

            id = R.id.startup_scr_image;
            // Any ImageView subclass passes, while a view of another class with this ID throws
            // ClassCastException here instead of the missing-view error.
            ImageView startupScrImage = ViewBindings.findChildViewById(rootView, id);
            if (startupScrImage == null) {
                break missingId;
            }

            id = R.id.startup_scr_title;
            TextView startupScrTitle = ViewBindings.findChildViewById(rootView, id);
            if (startupScrTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed, so a root of
            // another type fails with ClassCastException at this point.
            return new StartupScreenItemBinding((LinearLayout) rootView, startupScrDesc,
                    startupScrImage, startupScrTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
