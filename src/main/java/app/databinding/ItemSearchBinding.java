/*
 * Wraps an already inflated view whose ConstraintLayout root contains a CheckBox and a SearchView,
 * and exposes both once bind has found each by ID. Only bind is offered, so callers obtain the
 * view themselves and pass it in. bind throws a NullPointerException naming the first ID it cannot
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxToggleItems;

  @NonNull
  public final SearchView searchViewItem;

  /**
   * Stores both views and the root as given, without validation.
   */
  public ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxToggleItems, @NonNull SearchView searchViewItem) {
    this.rootView = rootView;
    this.checkboxToggleItems = checkboxToggleItems;
    this.searchViewItem = searchViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.checkboxToggleItems;
      CheckBox checkboxToggleItems = ViewBindings.findChildViewById(rootView, id);
      if (checkboxToggleItems == null) {
        break missingId;
      }

      // Checked after the CheckBox, so when both views are absent the message names
      // checkboxToggleItems.
      id = R.id.searchViewItem;
      SearchView searchViewItem = ViewBindings.findChildViewById(rootView, id);
      if (searchViewItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemSearchBinding((ConstraintLayout) rootView, checkboxToggleItems,
          searchViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
