/*
 * Inflates or binds the fragment_sku_detail layout and gathers twenty of its views of mixed widget
 * types, from text fields and image views to a RecyclerView, a Toolbar and a ViewSwitcher. inflate
 * produces the tree and delegates to bind, which looks each view up beneath the root in a fixed
 * order. bind constructs the binding only when every lookup has found a view. The first missing ID
 * stops the search and is raised by name, and the root is cast to ConstraintLayout last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrara.merchant.live.R;

/**
 * A view binding class for the layout resource R.layout
 * .fragment_sku_detail.
 */
public final class SkuDetailBinding implements ViewBinding {
    /** The root of the layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view associated with the imgBtnViewAssociations. */
    @NonNull
    public final ImageButton imgBtnViewAssociations;

    /** The view associated with the skuDetailBackBtn. */
    @NonNull
    public final AppCompatImageButton skuDetailBackBtn;

    /** The view associated with the skuDetailCategory. */
    @NonNull
    public final TextView skuDetailCategory;

    /** The view associated with the skuDetailCheckBox. */
    @NonNull
    public final CheckBox skuDetailCheckBox;

    /** The view associated with the skuDetailContainer. */
    @NonNull
    public final LinearLayout skuDetailContainer;

    /** The view associated with the skuDetailImage. */
    @NonNull
    public final ShapeableImageView skuDetailImage;

    /** The view associated with the skuDetailImageContainer. */
    @NonNull
    public final FrameLayout skuDetailImageContainer;

    /** The view associated with the skuDetailImageLoading. */
    @NonNull
    public final ProgressBar skuDetailImageLoading;

    /** The view associated with the skuDetailName. */
    @NonNull
    public final TextView skuDetailName;

    /** The view associated with the skuDetailOptionRecyclerView. */
    @NonNull
    public final RecyclerView skuDetailOptionRecyclerView;

    /** The view associated with the skuDetailPrice. */
    @NonNull
    public final TextView skuDetailPrice;

    /** The view associated with the skuDetailPxUnavailability. */
    @NonNull
    public final TextView skuDetailPxUnavailability;

    /** The view associated with the skuDetailRefId. */
    @NonNull
    public final TextView skuDetailRefId;

    /** The view associated with the skuDetailStatus. */
    @NonNull
    public final TextView skuDetailStatus;

    /** The view associated with the skuDetailTimelyAvailable. */
    @NonNull
    public final ImageView skuDetailTimelyAvailable;

    /** The view associated with the skuDetailTitle. */
    @NonNull
    public final TextView skuDetailTitle;

    /** The view associated with the skuDetailToolbar. */
    @NonNull
    public final Toolbar skuDetailToolbar;

    /** The view associated with the skuDetailUnsellableTag. */
    @NonNull
    public final TextView skuDetailUnsellableTag;

    /** The view associated with the skuDetailViewSwitcherMain. */
    @NonNull
    public final ViewSwitcher skuDetailViewSwitcherMain;

    /** The view associated with the txtViewAssociations. */
    @NonNull
    public final TextView txtViewAssociations;

    /**
     * Stores the root and all twenty views as given, with no null or type checks; bind is the path
     * that guarantees each was found.
     */
    public SkuDetailBinding(@NonNull final ConstraintLayout rootView,
                            @NonNull final ImageButton imgBtnViewAssociations,
                            @NonNull final AppCompatImageButton skuDetailBackBtn,
                            @NonNull final TextView skuDetailCategory,
                            @NonNull final CheckBox skuDetailCheckBox,
                            @NonNull final LinearLayout skuDetailContainer,
                            @NonNull final ShapeableImageView skuDetailImage,
                            @NonNull final FrameLayout skuDetailImageContainer,
                            @NonNull final ProgressBar skuDetailImageLoading,
                            @NonNull final TextView skuDetailName,
                            @NonNull final RecyclerView skuDetailOptionRecyclerView,
                            @NonNull final TextView skuDetailPrice,
                            @NonNull final TextView skuDetailPxUnavailability,
                            @NonNull final TextView skuDetailRefId,
                            @NonNull final TextView skuDetailStatus,
                            @NonNull final ImageView skuDetailTimelyAvailable,
                            @NonNull final TextView skuDetailTitle,
                            @NonNull final Toolbar skuDetailToolbar,
                            @NonNull final TextView skuDetailUnsellableTag,
                            @NonNull final ViewSwitcher skuDetailViewSwitcherMain,
                            @NonNull final TextView txtViewAssociations) {
        // Every field is final, so the binding keeps pointing at these exact views; if the layout
        // is inflated again, a new binding is needed to reach the new views.
        this.rootView = rootView;
        this.imgBtnViewAssociations = imgBtnViewAssociations;
        this.skuDetailBackBtn = skuDetailBackBtn;
        this.skuDetailCategory = skuDetailCategory;
        this.skuDetailCheckBox = skuDetailCheckBox;
        this.skuDetailContainer = skuDetailContainer;
        this.skuDetailImage = skuDetailImage;
        this.skuDetailImageContainer = skuDetailImageContainer;
        this.skuDetailImageLoading = skuDetailImageLoading;
        this.skuDetailName = skuDetailName;
        this.skuDetailOptionRecyclerView = skuDetailOptionRecyclerView;
        this.skuDetailPrice = skuDetailPrice;
        this.skuDetailPxUnavailability = skuDetailPxUnavailability;
        this.skuDetailRefId = skuDetailRefId;
        this.skuDetailStatus = skuDetailStatus;
        this.skuDetailTimelyAvailable = skuDetailTimelyAvailable;
        this.skuDetailTitle = skuDetailTitle;
        this.skuDetailToolbar = skuDetailToolbar;
        this.skuDetailUnsellableTag = skuDetailUnsellableTag;
        this.skuDetailViewSwitcherMain = skuDetailViewSwitcherMain;
        this.txtViewAssociations = txtViewAssociations;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received as rootView.
        return rootView;
    }

    @NonNull
    public static SkuDetailBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the detail layout's root, while passing parent
        // still lets it supply layout parameters.
        View root = inflater.inflate(R.layout.fragment_sku_detail, parent, false);
        // With attachToParent true, a non-null parent is required; adding after inflation lets
        // bind search the new root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in the order below, and the first null breaks out of this block with id left
        // at that ID, so later views are never searched for.
        missingId: {
            id = R.id.imgBtnViewAssociations;
            // findChildViewById is generic, so the declared type acts as the cast: a view with
            // this ID of another class raises ClassCastException here, not the missing-view error.
            ImageButton imgBtnViewAssociations = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnViewAssociations == null) {
                break missingId;
            }

            id = R.id.skuDetailBackBtn;
            // AppCompatImageButton is a subclass of ImageButton, so this lookup needs the
            // AppCompat widget while imgBtnViewAssociations accepts either.
            AppCompatImageButton skuDetailBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailBackBtn == null) {
                break missingId;
            }

            id = R.id.skuDetailCategory;
            // Several fields are plain TextViews, so a view with one of these IDs may be any
            // TextView subclass, such as a Button, since the assignment only checks against
            // TextView.
            TextView skuDetailCategory = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailCategory == null) {
                break missingId;
            }

            id = R.id.skuDetailCheckBox;
            CheckBox skuDetailCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailCheckBox == null) {
                break missingId;
            }

            id = R.id.skuDetailContainer;
            LinearLayout skuDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailContainer == null) {
                break missingId;
            }

            id = R.id.skuDetailImage;
            // ShapeableImageView comes from the Material components library; the view with this ID
            // must be that class or a subclass for the assignment to succeed.
            ShapeableImageView skuDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailImage == null) {
                break missingId;
            }

            id = R.id.skuDetailImageContainer;
            // The image, its container and its loading indicator are looked up separately by ID,
            // so each needs its own ID beneath the root even when nested inside one another.
            FrameLayout skuDetailImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailImageContainer == null) {
                break missingId;
            }

            id = R.id.skuDetailImageLoading;
            ProgressBar skuDetailImageLoading = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailImageLoading == null) {
                break missingId;
            }

            id = R.id.skuDetailName;
            TextView skuDetailName = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailName == null) {
                break missingId;
            }

            id = R.id.skuDetailOptionRecyclerView;
            // The RecyclerView is returned as found; no adapter or layout manager is set here.
            RecyclerView skuDetailOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailOptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.skuDetailPrice;
            TextView skuDetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailPrice == null) {
                break missingId;
            }

            id = R.id.skuDetailPxUnavailability;
            // Nothing here reads or sets text, so each TextView keeps whatever the layout gave it
            // until the caller changes it.
            TextView skuDetailPxUnavailability = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailPxUnavailability == null) {
                break missingId;
            }

            id = R.id.skuDetailRefId;
            TextView skuDetailRefId = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailRefId == null) {
                break missingId;
            }

            id = R.id.skuDetailStatus;
            TextView skuDetailStatus = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailStatus == null) {
                break missingId;
            }

            id = R.id.skuDetailTimelyAvailable;
            // Typed as ImageView, so any ImageView subclass with this ID, including ImageButton or
            // ShapeableImageView, passes the lookup.
            ImageView skuDetailTimelyAvailable = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailTimelyAvailable == null) {
                break missingId;
            }

            id = R.id.skuDetailTitle;
            // Lookups follow the constructor's field order rather than the views' positions in the
            // layout, so the error names the first missing ID in this list.
            TextView skuDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailTitle == null) {
                break missingId;
            }

            id = R.id.skuDetailToolbar;
            // This expects androidx.appcompat.widget.Toolbar, so a platform android.widget.Toolbar
            // with this ID would fail the cast.
            Toolbar skuDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailToolbar == null) {
                break missingId;
            }

            id = R.id.skuDetailUnsellableTag;
            TextView skuDetailUnsellableTag = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailUnsellableTag == null) {
                break missingId;
            }

            id = R.id.skuDetailViewSwitcherMain;
            // The ViewSwitcher is found like any other view, and the child it shows is left as
            // inflated.
            ViewSwitcher skuDetailViewSwitcherMain = ViewBindings.findChildViewById(rootView, id);
            if (skuDetailViewSwitcherMain == null) {
                break missingId;
            }

            id = R.id.txtViewAssociations;
            // This is the last lookup, so reaching the return below means all twenty views were
            // found non-null.
            TextView txtViewAssociations = ViewBindings.findChildViewById(rootView, id);
            if (txtViewAssociations == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only now, so a root of another type throws
            // ClassCastException after all lookups; the constructor receives the views in field
            // order.
            return new SkuDetailBinding((ConstraintLayout) rootView, imgBtnViewAssociations,
                    skuDetailBackBtn, skuDetailCategory, skuDetailCheckBox, skuDetailContainer,
                    skuDetailImage, skuDetailImageContainer, skuDetailImageLoading, skuDetailName,
                    skuDetailOptionRecyclerView, skuDetailPrice, skuDetailPxUnavailability,
                    skuDetailRefId, skuDetailStatus, skuDetailTimelyAvailable, skuDetailTitle,
                    skuDetailToolbar, skuDetailUnsellableTag, skuDetailViewSwitcherMain,
                    txtViewAssociations);
        }
        // getResourceName maps the int ID back to package:type/entry form; for example, a missing
        // price view gives "Missing required view with ID: <package>:id/skuDetailPrice".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
