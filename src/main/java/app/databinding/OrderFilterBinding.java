/*
 * Wraps an existing view whose ConstraintLayout root holds buttonDateFilter, buttonResetFilter,
 * two Guidelines and searchViewForOrderID, exposing each once bind has found it by ID. Only bind
 * is provided, so callers supply an already created view. If any of the five children is absent,
 * bind throws a NullPointerException naming the first one checked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.live.R;

public final class OrderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView despite its name, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView buttonDateFilter;

  @NonNull
  public final MaterialButton buttonResetFilter;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final SearchView searchViewForOrderID;

  public OrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDateFilter, @NonNull MaterialButton buttonResetFilter,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34,
      @NonNull SearchView searchViewForOrderID) {
    this.rootView = rootView;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonResetFilter = buttonResetFilter;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.searchViewForOrderID = searchViewForOrderID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checked first, so when several children are absent the error names buttonDateFilter.
      id = R.id.buttonDateFilter;
      TextView buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.buttonResetFilter;
      MaterialButton buttonResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetFilter == null) {
        break missingId;
      }

      // The Guidelines are required like the visible views; a layout without either one makes bind
      // fail.
      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.searchViewForOrderID;
      SearchView searchViewForOrderID = ViewBindings.findChildViewById(rootView, id);
      if (searchViewForOrderID == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // five lookups succeed.
      return new OrderFilterBinding((ConstraintLayout) rootView, buttonDateFilter,
          buttonResetFilter, guideline33, guideline34, searchViewForOrderID);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
