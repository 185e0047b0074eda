/*
 * Wraps the completed-orders list layout: a RecyclerView, a SwipeRefreshLayout and two included
 * layouts bound as OrderHistoryEmptyViewBinding and OrderFilterBinding. There is only bind;
 * CompletedOrdersFragmentBinding.bind calls it on its included view. bind resolves the two nested
 * bindings first, takes the root itself as pendingOrdersView, then looks up the list and refresh
 * views. It throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrara.merchant.live.R;

public final class CompletedOrdersLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderHistoryEmptyViewBinding completedOrdersEmpty;

  @NonNull
  public final OrderFilterBinding completedOrdersSeachLayout;

  /**
   * Not a separate child: bind assigns the root view to it, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout pendingOrdersView;

  @NonNull
  public final RecyclerView recyclerViewCompletedOrders;

  @NonNull
  public final SwipeRefreshLayout swiperefreshCompletedOrders;

  public CompletedOrdersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderHistoryEmptyViewBinding completedOrdersEmpty,
      @NonNull OrderFilterBinding completedOrdersSeachLayout,
      @NonNull ConstraintLayout pendingOrdersView,
      @NonNull RecyclerView recyclerViewCompletedOrders,
      @NonNull SwipeRefreshLayout swiperefreshCompletedOrders) {
    this.rootView = rootView;
    this.completedOrdersEmpty = completedOrdersEmpty;
    this.completedOrdersSeachLayout = completedOrdersSeachLayout;
    this.pendingOrdersView = pendingOrdersView;
    this.recyclerViewCompletedOrders = recyclerViewCompletedOrders;
    this.swiperefreshCompletedOrders = swiperefreshCompletedOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrdersLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.completedOrdersEmpty;
      View completedOrdersEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersEmpty == null) {
        break missingId;
      }
      // The nested bind runs at once, so an error inside the empty-state layout surfaces before
      // the filter layout is even looked up.
      OrderHistoryEmptyViewBinding binding_completedOrdersEmpty = OrderHistoryEmptyViewBinding.bind(completedOrdersEmpty);

      id = R.id.completedOrdersSeachLayout;
      View completedOrdersSeachLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersSeachLayout == null) {
        break missingId;
      }
      // The filter layout gets its own binding the same way, and any failure inside it is reported
      // with that inner id.
      OrderFilterBinding binding_completedOrdersSeachLayout = OrderFilterBinding.bind(completedOrdersSeachLayout);

      // No lookup and no change to id here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast, after both nested bindings were built.
      ConstraintLayout pendingOrdersView = (ConstraintLayout) rootView;

      id = R.id.recyclerView_completed_orders;
      RecyclerView recyclerViewCompletedOrders = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCompletedOrders == null) {
        break missingId;
      }

      id = R.id.swiperefreshCompletedOrders;
      SwipeRefreshLayout swiperefreshCompletedOrders = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshCompletedOrders == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, so the root appears twice: once as rootView and
      // once as pendingOrdersView.
      return new CompletedOrdersLayoutBinding((ConstraintLayout) rootView,
          binding_completedOrdersEmpty, binding_completedOrdersSeachLayout, pendingOrdersView,
          recyclerViewCompletedOrders, swiperefreshCompletedOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
