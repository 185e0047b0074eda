/*
 * Inflates or wraps the activity_sku layout, whose root FrameLayout is the only view exposed.
 * inflate builds the view tree and hands it to bind, which performs no child lookups and stores
 * the same root under both getRoot and skuParentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrara.merchant.live.R;

/**
 * A view binding class for the layout resource R.layout
 * .activity_sku.
 */
public final class ActivitySkuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The view associated with the skuParentView. */
    @NonNull
    public final FrameLayout skuParentView;

    public ActivitySkuBinding(@NonNull final FrameLayout rootView,
                              @NonNull final FrameLayout skuParentView) {
        this.rootView = rootView;
        this.skuParentView = skuParentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkuBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkuBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check keeps a null root out of the binding
        // and names the argument in the exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with ClassCastException; no child lookups
        // follow.
        FrameLayout skuParentView = (FrameLayout) rootView;

        return new ActivitySkuBinding((FrameLayout) rootView, skuParentView);
    }
}
