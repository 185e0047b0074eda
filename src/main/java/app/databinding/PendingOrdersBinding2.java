/*
 * Binds a pending-orders layout whose root is a FrameLayout holding a nested empty-state binding
 * and a RecyclerView. Only bind is offered, so callers inflate the layout themselves and pass its
 * root in. bind looks up each child by id and builds the holder, or throws naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PendingOrdersBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PendingOrderEmptyBinding pendingOrdersEmpty;

  @NonNull
  public final RecyclerView recyclerViewPendingOrders;

  public PendingOrdersBinding2(@NonNull FrameLayout rootView,
      @NonNull PendingOrderEmptyBinding pendingOrdersEmpty,
      @NonNull RecyclerView recyclerViewPendingOrders) {
    this.rootView = rootView;
    this.pendingOrdersEmpty = pendingOrdersEmpty;
    this.recyclerViewPendingOrders = recyclerViewPendingOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view found under pendingOrdersEmpty goes to PendingOrderEmptyBinding.bind, so that nested
   * holder is built before the RecyclerView is looked up. rootView must be a FrameLayout, or the
   * cast at the end fails with ClassCastException.
   */
  @NonNull
  public static PendingOrdersBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.pendingOrdersEmpty;
      View pendingOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersEmpty == null) {
        break missingId;
      }
      PendingOrderEmptyBinding binding_pendingOrdersEmpty = PendingOrderEmptyBinding.bind(pendingOrdersEmpty);

      id = R.id.recyclerView_pending_orders;
      RecyclerView recyclerViewPendingOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPendingOrders == null) {
        break missingId;
      }

      return new PendingOrdersBinding2((FrameLayout) rootView, binding_pendingOrdersEmpty,
          recyclerViewPendingOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
