/*
 * Binds the SKU filters bottom sheet, rooted in a CoordinatorLayout. It holds a toolbar with a
 * close button and a clear action, a filters container, three chip groups, an apply button and
 * three text views. inflate builds the bottomsheet_sku_filters layout and passes its root to bind.
 * bind checks all eleven children in declaration order and returns a binding only when each is
 * present with the expected class. Otherwise it throws before constructing anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.live.R;

public final class SkuFiltersBottomSheetBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike most sibling layouts. getRoot returns this type, so callers
   * get coordinator behaviour without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView skuFilterClear;

  @NonNull
  public final AppCompatImageButton skuFilterCloseBtn;

  @NonNull
  public final ConstraintLayout skuFilters;

  @NonNull
  public final MaterialButton skuFiltersApply;

  @NonNull
  public final ChipGroup skuFiltersCustomChips;

  @NonNull
  public final ChipGroup skuFiltersIndSellChips;

  @NonNull
  public final ChipGroup skuFiltersStatusChips;

  @NonNull
  public final Toolbar skuFiltersToolbar;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  public SkuFiltersBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView skuFilterClear, @NonNull AppCompatImageButton skuFilterCloseBtn,
      @NonNull ConstraintLayout skuFilters, @NonNull MaterialButton skuFiltersApply,
      @NonNull ChipGroup skuFiltersCustomChips, @NonNull ChipGroup skuFiltersIndSellChips,
      @NonNull ChipGroup skuFiltersStatusChips, @NonNull Toolbar skuFiltersToolbar,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.skuFilterClear = skuFilterClear;
    this.skuFilterCloseBtn = skuFilterCloseBtn;
    this.skuFilters = skuFilters;
    this.skuFiltersApply = skuFiltersApply;
    this.skuFiltersCustomChips = skuFiltersCustomChips;
    this.skuFiltersIndSellChips = skuFiltersIndSellChips;
    this.skuFiltersStatusChips = skuFiltersStatusChips;
    this.skuFiltersToolbar = skuFiltersToolbar;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is bottomsheet_sku_filters, whose name differs from this class name.
    // Renaming either one needs the other checked.
    View root = inflater.inflate(R.layout.bottomsheet_sku_filters, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind, so
      // a missing child leaves it attached when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups start with the clear action and follow field order. The first absent view ends the
      // search, and the remaining ten ids are not checked.
      id = R.id.skuFilterClear;
      TextView skuFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (skuFilterClear == null) {
        break missingId;
      }

      id = R.id.skuFilterCloseBtn;
      AppCompatImageButton skuFilterCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (skuFilterCloseBtn == null) {
        break missingId;
      }

      id = R.id.skuFilters;
      // skuFilters is a child ConstraintLayout found by id, not the root. The root is cast to
      // CoordinatorLayout separately below.
      ConstraintLayout skuFilters = ViewBindings.findChildViewById(rootView, id);
      if (skuFilters == null) {
        break missingId;
      }

      id = R.id.skuFiltersApply;
      MaterialButton skuFiltersApply = ViewBindings.findChildViewById(rootView, id);
      if (skuFiltersApply == null) {
        break missingId;
      }

      id = R.id.skuFiltersCustomChips;
      // Three ChipGroup fields are looked up by separate ids. Swapping ids in the layout would
      // bind the wrong group without any error, since all three share a type.
      ChipGroup skuFiltersCustomChips = ViewBindings.findChildViewById(rootView, id);
      if (skuFiltersCustomChips == null) {
        break missingId;
      }

      id = R.id.skuFiltersIndSellChips;
      ChipGroup skuFiltersIndSellChips = ViewBindings.findChildViewById(rootView, id);
      if (skuFiltersIndSellChips == null) {
        break missingId;
      }

      id = R.id.skuFiltersStatusChips;
      ChipGroup skuFiltersStatusChips = ViewBindings.findChildViewById(rootView, id);
      if (skuFiltersStatusChips == null) {
        break missingId;
      }

      id = R.id.skuFiltersToolbar;
      // The Toolbar type here is the androidx one. A view with this id of an unrelated Toolbar
      // class fails the assignment cast with ClassCastException.
      Toolbar skuFiltersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (skuFiltersToolbar == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass. A wrong root type is therefore
      // reported only when no child is missing.
      return new SkuFiltersBottomSheetBinding((CoordinatorLayout) rootView, skuFilterClear,
          skuFilterCloseBtn, skuFilters, skuFiltersApply, skuFiltersCustomChips,
          skuFiltersIndSellChips, skuFiltersStatusChips, skuFiltersToolbar, textView19, textView20,
          textView21);
    }
    // For example, if every view up to skuFiltersStatusChips is found but skuFiltersToolbar is
    // absent, id is R.id.skuFiltersToolbar and the message names it; textView19 to textView21 are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
