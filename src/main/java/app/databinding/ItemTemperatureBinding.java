/*
 * Inflates or binds the item_temperature layout, exposing its LinearLayout root twice, as getRoot
 * and tempItem, plus the tempValue text. bind needs only one child lookup and throws if it is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

/**
 * A view binding class for the layout resource R.layout
 * .item_temperature.
 */
public final class ItemTemperatureBinding implements ViewBinding {
    /** The root of the layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view associated with the tempItem. */
    @NonNull
    public final LinearLayout tempItem;

    /** The view associated with the tempValue. */
    @NonNull
    public final TextView tempValue;

    public ItemTemperatureBinding(@NonNull final LinearLayout rootView,
                                  @NonNull final LinearLayout tempItem,
                                  @NonNull final TextView tempValue) {
        this.rootView = rootView;
        this.tempItem = tempItem;
        this.tempValue = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot false makes inflate return the item's own root, and the parent only
        // supplies layout parameters. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemperatureBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root of another type fails with
        // ClassCastException before tempValue is searched for; tempItem and the stored root are
        // the same object.
        LinearLayout tempItem = (LinearLayout) rootView;

        int id = R.id.tempValue;
        // findChildViewById is generic, so a view with this ID that is not a TextView fails with
        // ClassCastException at this assignment rather than producing the missing-view error.
        TextView tempValue = ViewBindings.findChildViewById(rootView, id);
        if (tempValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTemperatureBinding((LinearLayout) rootView, tempItem, tempValue);
    }
}
