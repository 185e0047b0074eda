/*
 * Inflates or binds the fragment_sku_list layout and collects its back button, count text,
 * toolbar, view switcher and an included list layout. bind looks each child up beneath the root in
 * a fixed order and builds a nested SkuListBinding for the included layout. Only after every
 * lookup succeeds does it cast the root to ConstraintLayout. A missing view ends the lookups at
 * once and is reported by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

/**
 * A view binding class for the layout resource R.layout
 * .fragment_sku_list.
 */
public final class FragmentSkuListBinding implements ViewBinding {
    /** The root of the layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view associated with the skuBackBtn. */
    @NonNull
    public final AppCompatImageButton skuBackBtn;

    /** The SkuListBinding associated with the skuManagerList. */
    @NonNull
    public final SkuListBinding skuManagerList;

    /** The view associated with the skuSelectedCount. */
    @NonNull
    public final TextView skuSelectedCount;

    /** The view associated with the skuToolbar. */
    @NonNull
    public final Toolbar skuToolbar;

    /** The view associated with the skuViewSwitcherMain. */
    @NonNull
    public final ViewSwitcher skuViewSwitcherMain;

    public FragmentSkuListBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final AppCompatImageButton skuBackBtn,
                                  @NonNull final SkuListBinding skuManagerList,
                                  @NonNull final TextView skuSelectedCount,
                                  @NonNull final Toolbar skuToolbar,
                                  @NonNull final ViewSwitcher skuViewSwitcherMain) {
        this.rootView = rootView;
        this.skuBackBtn = skuBackBtn;
        this.skuManagerList = skuManagerList;
        this.skuSelectedCount = skuSelectedCount;
        this.skuToolbar = skuToolbar;
        this.skuViewSwitcherMain = skuViewSwitcherMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkuListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false returns the layout root itself, not
        // the parent, and still lets the parent provide layout parameters.
        View root = inflater.inflate(R.layout.fragment_sku_list, parent, false);
        // When attachToParent is true, parent must be non-null; the view is added after inflation
        // so bind still receives the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkuListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Leaving this labelled block by break skips the return, so control reaches the error path
        // with id still holding the ID that failed.
        missingId: {
            id = R.id.skuBackBtn;
            AppCompatImageButton skuBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (skuBackBtn == null) {
                break missingId;
            }

            id = R.id.skuManagerList;
            View skuManagerList = ViewBindings.findChildViewById(rootView, id);
            if (skuManagerList == null) {
                break missingId;
            }
            // The included layout is bound as a whole; any failure inside SkuListBinding.bind
            // surfaces before the remaining IDs here are checked.
            SkuListBinding binding_skuManagerList = SkuListBinding.bind(skuManagerList);

            id = R.id.skuSelectedCount;
            TextView skuSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (skuSelectedCount == null) {
                break missingId;
            }

            id = R.id.skuToolbar;
            Toolbar skuToolbar = ViewBindings.findChildViewById(rootView, id);
            if (skuToolbar == null) {
                break missingId;
            }

            id = R.id.skuViewSwitcherMain;
            ViewSwitcher skuViewSwitcherMain = ViewBindings.findChildViewById(rootView, id);
            if (skuViewSwitcherMain == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, so a root of another type fails with
            // ClassCastException only after all five lookups succeed.
            return new FragmentSkuListBinding((ConstraintLayout) rootView, skuBackBtn,
                    binding_skuManagerList, skuSelectedCount, skuToolbar, skuViewSwitcherMain);
        }
        // getResourceName gives the full package:type/entry name; for example, a missing toolbar
        // yields "Missing required view with ID: <package>:id/skuToolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
