/*
 * Shows the orders from the new-orders LiveData of the activity-scoped OrdersDashboardViewModel in
 * a RecyclerView and lets the user quick-accept one. onCreateView inflates the binding and builds
 * the adapter and empty-state observer. onActivityCreated then subscribes to the view model, so
 * the adapter already exists when the first list arrives. Accepting an order (onItemAdded) shows a
 * loading sheet and asks the view model for status 1. The resulting OrderEvent comes back through
 * onNewOrderStatus to handleConfirmResult, which removes the order or restores its status and
 * hides the sheet in a finally block. A detail-screen result for request 1000 can also remove the
 * matching order.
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
import androidx.core.app.NotificationManagerCompat;
import orders.dashboard.OrdersDashboardViewModel;
import java.util.stream.Collectors;
import app.loading.LoadingFragment;
import recycler.RecyclerViewEmptyObserver;

public class NewOrdersFragment extends BasePendingOrdersFragment
    implements AdapterCallbacks {

  /**
   * Set through NewOrdersFragmentInjector; onCreateView uses it to build the layout manager, the
   * adapter and the empty-view observer.
   */
  public OrderViewFactory recyclerViewUtil;
  /**
   * Shows the confirm-success toast and the error messages posted by the view model.
   */
  public FinanceExportView mFragmentUtil;
  /**
   * Shows the loading sheet in showLoading and dismisses it in hideLoading.
   */
  public LogoutDialogUtil mBottomSheetUtil;

  /**
   * Passed with the base activity to ViewModelProviders.of, so every fragment that asks the same
   * activity gets the same OrdersDashboardViewModel instance.
   */
  public ViewModelFactory viewModelFactory;
  public EventTracker analyticsRepo;
  /**
   * Assigned in onActivityCreated and null before then, so adapter callbacks that use it depend on
   * that lifecycle order.
   */
  private OrdersDashboardViewModel ordersDashboardViewModel;
  private PendingOrdersBinding binding;

  /**
   * View references are assigned from the binding in setupViews and set back to null in
   * releaseResources.
   */
  public RecyclerView recyclerViewPendingOrders;
  /**
   * Registered on the adapter in onCreateView and unregistered in onDestroy.
   */
  private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;
  public ViewSwitcher viewSwitcher;
  public View layout_pending_order_empty;

  /**
   * Holds the sheet returned by showLoading. When it is null, hideLoading falls back to dismissing
   * through the parent fragment manager.
   */
  private LoadingFragment mLoadingFragment;

  private PendingOrderAdapter pendingOrdersAdapter;

  /**
   * Created on the first non-null list so that only one such observer is attached to the adapter;
   * releaseResources unregisters it and clears it.
   */
  private RecyclerView.AdapterDataObserver mScrollToTopObserver;

  public NewOrdersFragment() {}

  /**
   * Observer for the new-orders LiveData. A null list is ignored, so the switcher stays on its
   * first child until a real list arrives.
   */
  private void showPendingOrders(final List<PendingOrder> pendingOrders) {
    try {
      if (pendingOrders != null) {
        // Switching only when child 0 is displayed keeps later updates from flipping the switcher
        // back to its first child.
        if (viewSwitcher.getDisplayedChild() == 0) {
          viewSwitcher.showNext();
        }
        pendingOrdersAdapter.replaceItems(pendingOrders);

        try {
          // This runs on every list update, so the null check is what limits registration to a
          // single scroll-to-top observer.
          if (mScrollToTopObserver == null) {
            RecyclerView.AdapterDataObserver observer =
                new RecyclerView.AdapterDataObserver() {
                  @Override
                  public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    // Guards against the RecyclerView reference having been cleared by
                    // releaseResources while the adapter is still alive.
                    if (recyclerViewPendingOrders != null) {
                      recyclerViewPendingOrders.smoothScrollToPosition(0);
                    }
                  }
                };
            pendingOrdersAdapter.registerAdapterDataObserver(observer);
            mScrollToTopObserver = observer;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Only events with status 1, the value onItemAdded sends to updateOrderStatus, are handled.
   * PickedUpOrdersFragment observes the same event LiveData and filters on 4 instead.
   */
  private void onNewOrderStatus(OrderEvent statusEvent) {
    if (statusEvent != null) {
      if (statusEvent.getStatus() == 1) {
        handleConfirmResult(statusEvent);
      }
    }
  }

  /**
   * Shows the second element of the pair as a toast. Hiding the loading sheet here ends a pending
   * accept that the view model answered with an error message.
   */
  private void showResultMessage(Pair<Integer, String> tuple) {
    if (tuple != null) {
      mFragmentUtil.showShortToast(getActivity(), false, tuple.second);
      hideLoading();
    }
  }

  /**
   * Matches a detail-screen result to a list item by comparing the order id with the result's
   * selected job id.
   */
  public static boolean matchesExtraOrder(PendingOrderDetailExtra extra, PendingOrder order) {
    return order.getOrderId().equals(extra.getSelectedJobId());
  }

  /**
   * Handles an order settled on the detail screen. It updates the adapter through the base-class
   * markOrderCancelled and rechecks whether any status-1 order remains. It then asks the view
   * model to remove the id, passing 0, and logs any failure of that call.
   */
  private void onOrderConfirmedFromDetail(PendingOrder order) {
    markOrderCancelled(pendingOrdersAdapter, order);

    checkEmptyOrders();

    try {
      ordersDashboardViewModel.removeOrder(0, order.getOrderId());
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Follows the same steps as onOrderConfirmedFromDetail, but a failure in removeOrder is not
   * caught here. It propagates to the surrounding try in handleConfirmResult, which logs it.
   */
  private void markOrderConfirmed(PendingOrder order) {
    markOrderCancelled(pendingOrdersAdapter, order);

    checkEmptyOrders();

    ordersDashboardViewModel.removeOrder(0, order.getOrderId());
  }

  /**
   * Finds the adapter's element equal to the given order, copies the given order's status onto it
   * and redraws the whole list. Any exception from the lookup or the cast is logged instead of
   * thrown.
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

  /**
   * An empty bundle is still set, so getArguments() on the new fragment returns a non-null Bundle.
   */
  public static NewOrdersFragment newInstance() {
    Bundle args = new Bundle();
    NewOrdersFragment fragment = new NewOrdersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * View references and the scroll observer are dropped; the adapter is released in onDestroy.
   */
  @Override
  public void releaseResources() {
    // Unregister before clearing the reference. Otherwise the adapter, which lives until
    // onDestroy, would keep the old observer, and the next showPendingOrders would add a second
    // one.
    if (pendingOrdersAdapter != null && mScrollToTopObserver != null) {
      pendingOrdersAdapter.unregisterAdapterDataObserver(mScrollToTopObserver);
    }
    mScrollToTopObserver = null;
    recyclerViewPendingOrders = null;
    viewSwitcher = null;
    layout_pending_order_empty = null;
    binding = null;
  }

  /**
   * Dismisses the exact sheet kept by showLoading when one is held. Otherwise it asks the utility
   * to dismiss whatever it shows on the parent fragment manager.
   */
  public final void hideLoading() {
    if (mLoadingFragment != null) {
      mBottomSheetUtil.dismissDialog(mLoadingFragment);
      mLoadingFragment = null;
    } else {
      mBottomSheetUtil.dismissIfShown(getParentFragmentManager());
    }
  }

  /**
   * Counts adapter items that pass isNewOrder and stops the incoming-order tone through the base
   * class when the count is 0. For example, statuses 1, 4, 1 give a count of 2 and nothing is
   * stopped; once both status-1 orders are gone the count is 0 and the tone is stopped. Exceptions
   * are only printed.
   */
  public final void checkEmptyOrders() {
    try {
      int count =
          pendingOrdersAdapter.getItems().stream()
              .filter(NewOrdersFragment::isNewOrder)
              .collect(Collectors.toList())
              .size();
      if (count == 0) {
        mMerchantServiceUtil.stopIncomingOrderTone(getBaseActivity());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Status 1 is the value onItemAdded requests, so checkEmptyOrders uses this test to count the
   * orders that still carry it.
   */
  public static boolean isNewOrder(PendingOrder order) {
    return order.getStatus().equals(1);
  }

  /**
   * Delegates to onItemRemoved, so this runs the same tap-lock check and loadOrder call for the
   * given position.
   */
  @Override
  public void insertItem(Object item, int position) {
    onItemRemoved(position);
  }

  /**
   * Quick-accept entry point. The loading sheet is shown before the request so that
   * handleConfirmResult or showResultMessage can hide it when the view model answers. Items that
   * are not a PendingOrder are ignored.
   */
  @Override
  public void onItemAdded(Object item) {
    try {
      if (item instanceof PendingOrder) {
        showLoading();
        ordersDashboardViewModel.updateOrderStatus(((PendingOrder) item).getOrderId(), 1);
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Receives the event forwarded by onNewOrderStatus. On success it removes the first adapter
   * order with the event's id and logs an analytics event; on failure it restores that order's
   * status. Notification 6000 is cancelled unless an exception escapes first, and the loading
   * sheet is hidden in finally in every case.
   */
  public void handleConfirmResult(Object item) {
    try {
      if (item instanceof OrderEvent) {
        final OrderEvent successEvent = (OrderEvent) item;
        if (successEvent.isSuccess()) {
          mFragmentUtil.showToastNow(getActivity(), false, "Order has been confirmed!");
          try {
            // findFirst means that if the list holds several items with the event's id, only the
            // first one is removed.
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesConfirmEvent(successEvent, order))
                .findFirst()
                .ifPresent(this::markOrderConfirmed);
            Logger.info("PO %s CONFIRMED successfully by quick accept", successEvent.getOrderId());
            analyticsRepo.logEvent("order_quick_accept");
          } catch (Exception e) {
            Logger.logException(e);
          }
        } else {
          // The logged error code is read from the view model, not from the event.
          Logger.error("errorCode - %s", ordersDashboardViewModel.getErrorCode());

          try {
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesConfirmedEvent(successEvent, order))
                .findFirst()
                .ifPresent(this::revertOrderStatus);
          } catch (Exception e) {
            Logger.logException(e);
          }
        }
      }
      NotificationManagerCompat.from(getBaseActivity()).cancel(6000);
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      hideLoading();
    }
  }

  /**
   * Matches an event to a list item by order id; the failure path uses matchesConfirmedEvent,
   * which compares the same way.
   */
  public static boolean matchesConfirmEvent(OrderEvent event, PendingOrder order) {
    return order.getOrderId().equals(event.getOrderId());
  }

  public static boolean matchesConfirmedEvent(OrderEvent event, PendingOrder order) {
    return order.getOrderId().equals(event.getOrderId());
  }

  /**
   * The returned sheet is kept so hideLoading can dismiss that instance; a second call before
   * hideLoading overwrites the reference.
   */
  public final void showLoading() {
    mLoadingFragment =
            mBottomSheetUtil.showWithText(getParentFragmentManager(), "Order Confirming...");
  }

  /**
   * Does nothing while the base-class checkTapLock returns true. Otherwise it passes the whole
   * current new-orders list and the position to the base-class loadOrder, logging any exception.
   */
  @Override
  public void onItemRemoved(int position) {
    if (checkTapLock()) {
      return;
    }
    if (ordersDashboardViewModel.getNewOrders().getValue() != null) {
      try {
        loadOrder(ordersDashboardViewModel.getNewOrders().getValue(), position, null);
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  /**
   * Observers use getViewLifecycleOwner, so they stop with the view. That owner exists here
   * because onCreateView has already run. If obtaining the view model fails, the exception is only
   * printed and ordersDashboardViewModel stays null.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    try {
      ordersDashboardViewModel = ViewModelProviders.of(getBaseActivity(), viewModelFactory)
        .get(OrdersDashboardViewModel.class);
      ordersDashboardViewModel
          .getNewOrders().observe(getViewLifecycleOwner(), this::showPendingOrders);
      ordersDashboardViewModel.getOrderStatusEvent()
              .observe(getViewLifecycleOwner(), this::onNewOrderStatus);
      ordersDashboardViewModel.getErrorMessage()
              .observe(getViewLifecycleOwner(), this::showResultMessage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only request code 1000 with non-null data is handled. A job status of 1 or 2 removes the
   * matching order through onOrderConfirmedFromDetail; other statuses leave the list as it is, and
   * data without a result extra is only logged.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1000 && data != null) {
      try {
        if (data.hasExtra("result")) {
          PendingOrderDetailExtra result = data.getParcelableExtra("result");
          if (result.getJobStatus() == 1 || result.getJobStatus() == 2) {
            pendingOrdersAdapter.getItems().stream()
                .filter(order -> matchesExtraOrder(result, order))
                .findFirst()
                .ifPresent(this::onOrderConfirmedFromDetail);
          }
        } else {
          Logger.debug("Data no extras ");
        }
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  /**
   * The RecyclerView and empty-layout fields used below are the ones setupViews reads out of the
   * binding, so they must be set by the time initView returns. The empty observer is given both
   * views and is registered before setAdapter; any failure is reported, and the inflated view is
   * still returned.
   */
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

    binding =  PendingOrdersBinding.inflate(inflater, container, false);
    View view = initView(binding);
    try {
      recyclerViewPendingOrders.setLayoutManager(recyclerViewUtil.createLayoutManager());
      pendingOrdersAdapter = recyclerViewUtil.createPendingOrderAdapter(this);
      layout_pending_order_empty.setVisibility(View.VISIBLE);
      showEmptyImage(layout_pending_order_empty, R.drawable.ic_no_order);
      mRecyclerViewEmptyObserver =
          recyclerViewUtil.createViewHolder(recyclerViewPendingOrders, layout_pending_order_empty);
      pendingOrdersAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
      recyclerViewPendingOrders.setAdapter(pendingOrdersAdapter);
    } catch (Exception e) {
      Logger.reportException(e);
    }
    return view;
  }

  /**
   * Unregisters the empty observer and clears the adapter's references before dropping the
   * adapter, so callbacks that run later see a null adapter field.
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
   * Each of these AdapterCallbacks methods forwards its arguments, with this fragment, to the
   * matching AdapterNotifier helper.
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
