/*
 * Shows the ready-orders list from the activity-scoped OrdersDashboardViewModel and lets the user
 * mark an order as picked up. onCreateView builds the adapter and empty-state observer, and
 * onActivityCreated subscribes to the ready orders, status events and error messages. onItemAdded
 * shows a loading sheet and requests status 4. The matching OrderEvent returns through
 * onPickedUpStatus to handlePickedUpResult, which removes the order or restores its status and
 * hides the sheet in finally. A detail-screen result for request 1000 with job status 4 removes
 * the order as well.
 */
package app.orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.analytics.EventTracker;
import app.databinding.PendingOrdersBinding;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.pendingorders.ui.PendingOrderAdapter;
import app.viewmodel.ViewModelFactory;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailExtra;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;
import events.OrderEvent;
import finance.export.FinanceExportView;
import java.util.List;
import log.Logger;
import orders.dashboard.OrdersDashboardViewModel;
import app.loading.LoadingFragment;
import recycler.RecyclerViewEmptyObserver;

public class PickedUpOrdersFragment extends BasePendingOrdersFragment
    implements AdapterCallbacks {

  /**
   * Set through PickedUpOrdersFragmentInjector; onCreateView uses it for the layout manager, the
   * adapter and the empty-view observer.
   */
  public OrderViewFactory recyclerViewUtil;
  public FinanceExportView mFragmentUtil;
  public LogoutDialogUtil mBottomSheetUtil;
  public ViewModelFactory viewModelFactory;
  public EventTracker analyticsRepo;

  private PendingOrdersBinding binding;

  /**
   * Assigned in onActivityCreated; adapter callbacks that arrive before then find it null.
   */
  private OrdersDashboardViewModel ordersDashboardViewModel;
  public RecyclerView recyclerViewPendingOrders;
  public ViewSwitcher viewSwitcher;
  public View layout_pending_order_empty;
  private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;

  /**
   * Holds the sheet from showLoading. When it is null, hideLoading dismisses through the parent
   * fragment manager instead.
   */
  private LoadingFragment mLoadingFragment;

  private PendingOrderAdapter pendingOrdersAdapter;
  /**
   * Reset to null in onCreateView, so the adapter created there gets its own scroll observer on
   * the first list update.
   */
  private RecyclerView.AdapterDataObserver mScrollObserver;

  public PickedUpOrdersFragment() {}

  /**
   * Observer for the ready-orders LiveData. A null list is ignored, and the switcher moves off
   * child 0 only once.
   */
  private void showPendingOrders(final List<PendingOrder> pendingOrders) {
    try {
      if (pendingOrders != null) {
        if (viewSwitcher.getDisplayedChild() == 0) {
          viewSwitcher.showNext();
        }
        pendingOrdersAdapter.replaceItems(pendingOrders);

        try {
          // The null check keeps repeated list updates from attaching more than one scroll
          // observer to the same adapter.
          if (mScrollObserver == null) {
            mScrollObserver =
                new RecyclerView.AdapterDataObserver() {
                  @Override
                  public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    recyclerViewPendingOrders.smoothScrollToPosition(0);
                  }
                };
            pendingOrdersAdapter.registerAdapterDataObserver(mScrollObserver);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      Logger.reportException(e);
    }
  }

  /**
   * Only events with status 4, the value onItemAdded sends, reach handlePickedUpResult.
   * NewOrdersFragment filters the same LiveData on 1.
   */
  private void onPickedUpStatus(OrderEvent statusEvent) {
    if (statusEvent != null) {
      if (statusEvent.getStatus() == 4) {
        handlePickedUpResult(statusEvent);
      }
    }
  }

  /**
   * Shows the message part of the pair and hides the loading sheet, which ends a pending pick-up
   * that was answered with an error.
   */
  private void showResultMessage(Pair<Integer, String> tuple) {
    if (tuple != null) {
      mFragmentUtil.showShortToast(getActivity(), false, tuple.second);
      hideLoading();
    }
  }

  public static boolean matchesExtraOrder(PendingOrderDetailExtra extra, PendingOrder order) {
    return order.getOrderId().equals(extra.getSelectedJobId());
  }

  /**
   * Updates the adapter through the base-class helper and asks the view model to remove the id,
   * passing 2. Unlike NewOrdersFragment, no incoming-tone check follows.
   */
  private void onOrderConfirmedFromDetail(PendingOrder order) {
    markOrderCancelled(pendingOrdersAdapter, order);

    try {
      ordersDashboardViewModel.removeOrder(2, order.getOrderId());
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Follows the same steps as onOrderConfirmedFromDetail, but a removeOrder failure propagates to
   * the try in handlePickedUpResult, which logs it.
   */
  private void markOrderPickedUp(PendingOrder order) {
    markOrderCancelled(pendingOrdersAdapter, order);

    ordersDashboardViewModel.removeOrder(2, order.getOrderId());
  }

  /**
   * Copies the given order's status onto the equal adapter element and redraws the whole list. Any
   * lookup or cast failure is logged.
   */
  private void revertOrderStatus(PendingOrder order) {
    try {
      int indexToRevert = pendingOrdersAdapter.getItems().indexOf(order);
      PendingOrder orderToRevert = (PendingOrder) pendingOrdersAdapter.getItem(indexToRevert);
      orderToRevert.setStatus(order.getStatus());
      pendingOrdersAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  public static PickedUpOrdersFragment newInstance() {
    Bundle args = new Bundle();
    PickedUpOrdersFragment fragment = new PickedUpOrdersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Clears only the view references and binding. The adapter and its observers stay until
   * onDestroy, and the next onCreateView resets mScrollObserver for the new adapter.
   */
  @Override
  public void releaseResources() {
    recyclerViewPendingOrders = null;
    viewSwitcher = null;
    layout_pending_order_empty = null;
    binding = null;
  }

  public final void hideLoading() {
    if (mLoadingFragment != null) {
      mBottomSheetUtil.dismissDialog(mLoadingFragment);
      mLoadingFragment = null;
    } else {
      mBottomSheetUtil.dismissIfShown(getParentFragmentManager());
    }
  }

  /**
   * Delegates to onItemRemoved, running the tap-lock check and loadOrder for the position.
   */
  @Override
  public void insertItem(Object item, int position) {

    onItemRemoved(position);
  }

  /**
   * On success it removes the first adapter order with the event's id and logs an analytics event;
   * on failure it restores that order's status. The loading sheet is hidden in finally in every
   * case, and unlike handleConfirmResult no notification is cancelled.
   */
  public void handlePickedUpResult(Object item) {
    try {
      if (item instanceof OrderEvent) {
        final OrderEvent successEvent = (OrderEvent) item;
        if (successEvent.isSuccess()) {
          mFragmentUtil.showToastNow(getActivity(), false, "Order has been Picked Up!");
          try {
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesPickedUpEvent(successEvent, order))
                .findFirst()
                .ifPresent(this::markOrderPickedUp);
            Logger.info("PO %s PICKED UP CONFIRMED successfully by quick picked up", successEvent.getOrderId());
            analyticsRepo.logEvent("order_quick_picked_up");
          } catch (Exception e) {
            Logger.logException(e);
          }
        } else {
          Logger.error("errorCode - %s", ordersDashboardViewModel.getErrorCode());

          try {
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesFailedEvent(successEvent, order))
                .findFirst()
                .ifPresent(this::revertOrderStatus);
          } catch (Exception e) {
            Logger.logException(e);
          }
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      hideLoading();
    }
  }

  /**
   * Both event matchers compare the order id with the event's order id.
   */
  public static boolean matchesPickedUpEvent(OrderEvent event, PendingOrder order) {
    return order.getOrderId().equals(event.getOrderId());
  }

  public static boolean matchesFailedEvent(OrderEvent event, PendingOrder order) {
    return order.getOrderId().equals(event.getOrderId());
  }

  /**
   * Keeps the returned sheet so hideLoading can dismiss that instance; a second call before
   * hideLoading replaces the reference.
   */
  public final void showLoading() {
    mLoadingFragment =
        mBottomSheetUtil.showWithText(getParentFragmentManager(), "Order Picked Up Confirming...");
  }

  /**
   * Shows the loading sheet before requesting status 4, so that the result or error path can hide
   * it. Items that are not a PendingOrder are ignored.
   */
  @Override
  public void onItemAdded(Object item) {
    try {
      if (item instanceof PendingOrder) {
        showLoading();
        ordersDashboardViewModel.updateOrderStatus(((PendingOrder) item).getOrderId(), 4);
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Skips the tap while checkTapLock returns true. Otherwise it opens the position against the
   * current ready-orders list through the base-class loadOrder.
   */
  @Override
  public void onItemRemoved(int position) {
    if (checkTapLock()) {
      return;
    }
    if (ordersDashboardViewModel.getReadyOrders().getValue() != null) {
      try {
        loadOrder(ordersDashboardViewModel.getReadyOrders().getValue(), position, null);
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  /**
   * Observers are bound to the view lifecycle owner created by onCreateView. A failure here is
   * only printed and leaves ordersDashboardViewModel null.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    try {
      ordersDashboardViewModel = ViewModelProviders.of(getBaseActivity(), viewModelFactory)
        .get(OrdersDashboardViewModel.class);
      ordersDashboardViewModel
          .getReadyOrders().observe(getViewLifecycleOwner(), this::showPendingOrders);
      ordersDashboardViewModel.getOrderStatusEvent()
              .observe(getViewLifecycleOwner(), this::onPickedUpStatus);
      ordersDashboardViewModel.getErrorMessage()
              .observe(getViewLifecycleOwner(), this::showResultMessage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles only request 1000 with data. Only job status 4 is acted on, and a result without the
   * extra is skipped silently.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1000 && data != null) {
      try {
        if (data.hasExtra("result")) {
          PendingOrderDetailExtra result = data.getParcelableExtra("result");
          if (result.getJobStatus() == 4) {
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesExtraOrder(result, order))
                .findFirst()
                .ifPresent(this::onOrderConfirmedFromDetail);
          }
        }
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  /**
   * Sets both the empty image and the empty subtitle. mScrollObserver is cleared before the new
   * adapter is used, so showPendingOrders registers a fresh observer on it; any failure is logged
   * and the view is still returned.
   */
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    binding =  PendingOrdersBinding.inflate(inflater, container, false);
    View view = initView(binding);

    try {
      recyclerViewPendingOrders.setLayoutManager(recyclerViewUtil.createLayoutManager());
      pendingOrdersAdapter = recyclerViewUtil.createPendingOrderAdapter(this);
      mScrollObserver = null;
      layout_pending_order_empty.setVisibility(View.VISIBLE);
      showEmptyImage(layout_pending_order_empty, R.drawable.ic_no_ready_orders);
      showEmptySubtitle(layout_pending_order_empty, getString(R.string.ready_order_empty_subtitle));
      mRecyclerViewEmptyObserver =
          recyclerViewUtil.createViewHolder(recyclerViewPendingOrders, layout_pending_order_empty);
      pendingOrdersAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
      recyclerViewPendingOrders.setAdapter(pendingOrdersAdapter);
    } catch (Exception e) {
      Logger.logException(e);
    }

    return view;
  }

  /**
   * Unregisters the empty observer and clears the adapter's references before dropping the adapter
   * field.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (pendingOrdersAdapter != null) {
      pendingOrdersAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
      pendingOrdersAdapter.clearReferences();
    }
    pendingOrdersAdapter = null;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Reads from binding, so it must run after onCreateView has assigned it.
   */
  @Override
  public void setupViews() {
    recyclerViewPendingOrders = binding.pendingOrdersLayout.recyclerViewPendingOrders;
    viewSwitcher = binding.pendingOdersViewSwitcher;
    layout_pending_order_empty =
        binding.pendingOrdersLayout.pendingOrdersEmpty.layoutPendingOrderEmpty;
  }

  /**
   * These three AdapterCallbacks methods forward their arguments, with this fragment, to
   * AdapterNotifier.
   */
  @Override
  public void showMessage(String message) {
    AdapterNotifier.notifyMessage(this, message);
  }

  @Override
  public boolean isItemMovable(Object item, int position) {
    return AdapterNotifier.isEligible(this, item, position);
  }

  @Override
  public void updateItemField(Object item, int position, String field) {
    AdapterNotifier.notifyChangedWithPayload(this, item, position, field);
  }
}
