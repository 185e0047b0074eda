/*
 * Binds a stats list screen: a ConstraintLayout with a guideline, a RecyclerView and two included
 * layouts, an empty-state view and a header card, each turned into its own binding. bind checks
 * the children in a fixed order and calls each included layout's bind right after finding that
 * layout's root. It throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class StatsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline57;

  /**
   * Both nested bindings are built from the included roots. The empty-state binding requires its
   * root to be a ConstraintLayout, and the header binding requires a CardView.
   */
  public final StatEmptyBinding layoutMarchantStatEmpty;

  public final FinanceSummaryHeaderBinding layoutMarchantStatHeader;

  public final RecyclerView recyclerViewStats;

  public StatsListBinding(ConstraintLayout rootView, Guideline guideline57,
      StatEmptyBinding layoutMarchantStatEmpty, FinanceSummaryHeaderBinding layoutMarchantStatHeader,
      RecyclerView recyclerViewStats) {
    this.rootView = rootView;
    this.guideline57 = guideline57;
    this.layoutMarchantStatEmpty = layoutMarchantStatEmpty;
    this.layoutMarchantStatHeader = layoutMarchantStatHeader;
    this.recyclerViewStats = recyclerViewStats;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline57;
      Guideline guideline57 = ViewBindings.findChildViewById(rootView, id);
      if (guideline57 == null) {
        break missingId;
      }

      id = R.id.layout_marchant_stat_empty;
      View layoutMarchantStatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarchantStatEmpty == null) {
        break missingId;
      }
      StatEmptyBinding binding_layoutMarchantStatEmpty = StatEmptyBinding.bind(layoutMarchantStatEmpty);

      id = R.id.layout_marchant_stat_header;
      View layoutMarchantStatHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarchantStatHeader == null) {
        break missingId;
      }
      // If the header layout lacks one of its labels, the nested bind throws with that label's id,
      // so the RecyclerView below is never checked.
      FinanceSummaryHeaderBinding binding_layoutMarchantStatHeader = FinanceSummaryHeaderBinding.bind(layoutMarchantStatHeader);

      id = R.id.recyclerView_Stats;
      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStats == null) {
        break missingId;
      }

      // Every child exists by this point, so only the final cast of the root can still fail.
      return new StatsListBinding((ConstraintLayout) rootView, guideline57,
          binding_layoutMarchantStatEmpty, binding_layoutMarchantStatHeader, recyclerViewStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
