/*
 * Binds the SKU manager list layout from an existing root view; there is no inflate method, and
 * FragmentSkuListBinding.bind calls it on the included skuManagerList view. bind first resolves
 * the nested skuList binding through SkuListFragmentBinding.bind. It then finds the search, filter
 * and category views in a fixed order and throws with the resource name of the first one that is
 * absent. The root is cast to ConstraintLayout only when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.live.R;

/**
 * A view binding class for the SKU manager list layout.
 */
public final class SkuListBinding implements ViewBinding {
    /**
     * This is the root of this layout; when nested, it is the same view FragmentSkuListBinding
     * found under skuManagerList.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** The binding associated with the skuList. */
    @NonNull
    public final SkuListFragmentBinding skuList;

    /** The view associated with the skuListButtonSearch. */
    @NonNull
    public final MaterialButton skuListButtonSearch;

    /** The view associated with the skuListChipAdvancedFilter. */
    @NonNull
    public final ImageButton skuListChipAdvancedFilter;

    /** The view associated with the skuListChipGroupCategories. */
    @NonNull
    public final ChipGroup skuListChipGroupCategories;

    /** The view associated with the skuListFilterLock. */
    @NonNull
    public final View skuListFilterLock;

    /** The view associated with the skuListInputSearch. */
    @NonNull
    public final SearchView skuListInputSearch;

    /** The view associated with the skuListItemsViewSwitcher. */
    @NonNull
    public final ViewSwitcher skuListItemsViewSwitcher;

    /** The view associated with the skuListLinearLayoutCategories. */
    @NonNull
    public final LinearLayout skuListLinearLayoutCategories;

    /** The view associated with the skuListSearchFilter. */
    @NonNull
    public final LinearLayout skuListSearchFilter;

    /**
     * Stores the views as passed; the constructor checks nothing, so only bind guarantees that
     * every field refers to a found view.
     */
    public SkuListBinding(@NonNull final ConstraintLayout rootView,
                          @NonNull final SkuListFragmentBinding skuList,
                          @NonNull final MaterialButton skuListButtonSearch,
                          @NonNull final ImageButton skuListChipAdvancedFilter,
                          @NonNull final ChipGroup skuListChipGroupCategories,
                          @NonNull final View skuListFilterLock,
                          @NonNull final SearchView skuListInputSearch,
                          @NonNull final ViewSwitcher skuListItemsViewSwitcher,
                          @NonNull final LinearLayout skuListLinearLayoutCategories,
                          @NonNull final LinearLayout skuListSearchFilter) {
        this.rootView = rootView;
        this.skuList = skuList;
        this.skuListButtonSearch = skuListButtonSearch;
        this.skuListChipAdvancedFilter = skuListChipAdvancedFilter;
        this.skuListChipGroupCategories = skuListChipGroupCategories;
        this.skuListFilterLock = skuListFilterLock;
        this.skuListInputSearch = skuListInputSearch;
        this.skuListItemsViewSwitcher = skuListItemsViewSwitcher;
        this.skuListLinearLayoutCategories = skuListLinearLayoutCategories;
        this.skuListSearchFilter = skuListSearchFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout, which is the view bind was called with.
        return rootView;
    }

    @NonNull
    public static SkuListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and leaving id
        // at the missing view's ID for the message below.
        missingId: {
            id = R.id.skuList;
            // Fetched as a plain View because it is only handed on to SkuListFragmentBinding.bind
            // rather than kept.
            View skuList = ViewBindings.findChildViewById(rootView, id);
            if (skuList == null) {
                break missingId;
            }
            // The nested bind runs before any other lookup here, so any failure of that call
            // surfaces before this layout's own views are checked.
            SkuListFragmentBinding binding_skuList = SkuListFragmentBinding.bind(skuList);

            id = R.id.skuListButtonSearch;
            MaterialButton skuListButtonSearch = ViewBindings.findChildViewById(rootView, id);
            if (skuListButtonSearch == null) {
                break missingId;
            }

            id = R.id.skuListChipAdvancedFilter;
            // The view with this ID must be an ImageButton or a subclass such as
            // AppCompatImageButton.
            ImageButton skuListChipAdvancedFilter = ViewBindings.findChildViewById(rootView, id);
            if (skuListChipAdvancedFilter == null) {
                break missingId;
            }

            id = R.id.skuListChipGroupCategories;
            // The ChipGroup is only located; no chips are added or checked here.
            ChipGroup skuListChipGroupCategories = ViewBindings.findChildViewById(rootView, id);
            if (skuListChipGroupCategories == null) {
                break missingId;
            }

            id = R.id.skuListFilterLock;
            // Kept as a plain View, so any widget carrying this ID satisfies the lookup.
            View skuListFilterLock = ViewBindings.findChildViewById(rootView, id);
            if (skuListFilterLock == null) {
                break missingId;
            }

            id = R.id.skuListInputSearch;
            // This expects androidx.appcompat.widget.SearchView, so a platform
            // android.widget.SearchView with this ID would fail the cast at this assignment.
            SearchView skuListInputSearch = ViewBindings.findChildViewById(rootView, id);
            if (skuListInputSearch == null) {
                break missingId;
            }

            id = R.id.skuListItemsViewSwitcher;
            ViewSwitcher skuListItemsViewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (skuListItemsViewSwitcher == null) {
                break missingId;
            }

            id = R.id.skuListLinearLayoutCategories;
            // The two LinearLayouts are told apart only by ID, so swapping their IDs in the layout
            // would still bind without error.
            LinearLayout skuListLinearLayoutCategories = ViewBindings.findChildViewById(rootView, id);
            if (skuListLinearLayoutCategories == null) {
                break missingId;
            }

            id = R.id.skuListSearchFilter;
            LinearLayout skuListSearchFilter = ViewBindings.findChildViewById(rootView, id);
            if (skuListSearchFilter == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, so a root of another type fails with
            // ClassCastException only after all nine lookups succeed.
            return new SkuListBinding((ConstraintLayout) rootView, binding_skuList,
                    skuListButtonSearch, skuListChipAdvancedFilter, skuListChipGroupCategories,
                    skuListFilterLock, skuListInputSearch, skuListItemsViewSwitcher,
                    skuListLinearLayoutCategories, skuListSearchFilter);
        }
        // For example, a missing search button gives "Missing required view with ID:
        // <package>:id/skuListButtonSearch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
