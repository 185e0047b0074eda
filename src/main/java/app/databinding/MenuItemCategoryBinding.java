/*
 * Wraps an existing view whose ConstraintLayout root contains a ChipGroup and a ViewSwitcher,
 * exposing both once bind has found each by ID. bind throws a NullPointerException naming the
 * first one absent. There is no inflate method here, so the view is created elsewhere and passed
 * to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.melrara.merchant.live.R;

public final class MenuItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final ViewSwitcher viewswitcherMenuitemCategory;

  /**
   * Stores the views without checking them; only bind confirms both were found.
   */
  public MenuItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupCategories, @NonNull ViewSwitcher viewswitcherMenuitemCategory) {
    this.rootView = rootView;
    this.chipGroupCategories = chipGroupCategories;
    this.viewswitcherMenuitemCategory = viewswitcherMenuitemCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.chipGroupCategories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      // This resource ID is written with underscores while the field is camel case, so searching
      // the layout for the field name will not find the ID.
      id = R.id.viewswitcher_menuitem_category;
      ViewSwitcher viewswitcherMenuitemCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherMenuitemCategory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MenuItemCategoryBinding((ConstraintLayout) rootView, chipGroupCategories,
          viewswitcherMenuitemCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
