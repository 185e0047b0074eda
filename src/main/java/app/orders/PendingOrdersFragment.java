/*
 * Shows the list of preparing orders from an activity-scoped OrdersDashboardViewModel and lets the
 * user ready an order from its row. onCreateView builds the RecyclerView and adapter,
 * onActivityCreated subscribes to three LiveData streams, and showOrders pushes each new list into
 * the adapter. A quick-ready tap reaches updateItemField, which either hands the row to loadOrder
 * through refreshOrders or shows a loading sheet and asks the view model to accept the order with
 * status 3. The outcome comes back through handleOrderEvent or showResultMessage, which both close
 * the sheet. onActivityResult applies results from the detail screen to the same rows, matched by
 * job id.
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
import log.Logger;
import orders.dashboard.OrdersDashboardViewModel;
import app.loading.LoadingFragment;
import recycler.RecyclerViewEmptyObserver;

import java.util.List;

public class PendingOrdersFragment extends BasePendingOrdersFragment implements AdapterCallbacks {

    public RecyclerView recyclerViewPendingOrders;
    public ViewSwitcher viewSwitcher;
    public View layout_pending_order_empty;
    public LogoutDialogUtil mBottomSheetUtil;
    public OrderViewFactory recyclerViewUtil;
    public FinanceExportView mFragmentUtil;
    public ViewModelFactory viewModelFactory;
    public EventTracker analyticsRepo;
    /**
     * Shared with the other fragments of the host activity, because onActivityCreated obtains it
     * from the activity's ViewModelProvider; null until then.
     */
    private OrdersDashboardViewModel ordersDashboardViewModel;

    private PendingOrdersBinding binding;
    private PendingOrderAdapter pendingOrdersAdapter;
    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;
    /**
     * Registered lazily by showOrders on the first non-null list and reset to null in
     * onCreateView, so each new adapter gets its own; unregistered in onDestroy.
     */
    private RecyclerView.AdapterDataObserver mScrollToTopObserver;
    /**
     * Handle to the sheet opened by showLoading; hideLoading dismisses it and clears it.
     */
    private LoadingFragment mLoadingFragment;

    /**
     * Attaches an empty Bundle as arguments; nothing in this class reads them.
     */
    public static PendingOrdersFragment newInstance() {
        Bundle bundle = new Bundle();
        PendingOrdersFragment pendingOrdersFragment = new PendingOrdersFragment();
        pendingOrdersFragment.setArguments(bundle);
        return pendingOrdersFragment;
    }

    @Override
    public void releaseResources() {
        recyclerViewPendingOrders = null;
        viewSwitcher = null;
        layout_pending_order_empty = null;
        binding = null;
    }

    private void showOrders(List<PendingOrder> pendingOrders) {
        try {
            // A null list is ignored entirely, so the switcher and the adapter keep their current
            // state.
            if (pendingOrders != null) {
                // Moves from child 0 to child 1 only on the first list; later lists leave the
                // displayed child as it is.
                if (viewSwitcher.getDisplayedChild() == 0) {
                    viewSwitcher.showNext();
                }

                pendingOrdersAdapter.replaceItems(pendingOrders);

                try {
                    // scroll back to the top when items are inserted
                    if (mScrollToTopObserver == null) {
                        // Any range insertion the adapter reports smooth-scrolls the list back to
                        // position 0.
                        mScrollToTopObserver = new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onItemRangeInserted(int positionStart, int itemCount) {
                                super.onItemRangeInserted(positionStart, itemCount);
                                recyclerViewPendingOrders.smoothScrollToPosition(0);
                            }
                        };
                        pendingOrdersAdapter.registerAdapterDataObserver(mScrollToTopObserver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void handleOrderEvent(OrderEvent event) {
        // Only non-null events with status 3 reach handleQuickReady; for other statuses
        // hideLoading is not called from here.
        if (event != null) {
            if (event.getStatus() == 3) {
                handleQuickReady(event);
            }
        }
    }

    private void showResultMessage(Pair msgKeyPair) {
        if (msgKeyPair != null) {
            // The cast means the pair's second element must be a String; the catch-free path then
            // closes the loading sheet.
            mFragmentUtil.showShortToast(getActivity(), false, (String) msgKeyPair.second);
            hideLoading();
        }
    }

    public final void showLoading() {
        // Keeps the handle so hideLoading can dismiss this exact sheet.
        mLoadingFragment = mBottomSheetUtil.showWithText(getParentFragmentManager(), "Order Readying...");
    }

    public final void hideLoading() {
        if (mLoadingFragment != null) {
            mBottomSheetUtil.dismissDialog(mLoadingFragment);
            mLoadingFragment = null;
        } else {
            // Without a stored handle, falls back to dismissing whatever the util has shown on the
            // parent fragment manager.
            mBottomSheetUtil.dismissIfShown(getParentFragmentManager());
        }
    }

    public final void refreshOrders(int pos, String action) {
        // Does nothing until the preparing-orders LiveData holds a list; then the whole current
        // list, the row position and the action (or null) go to loadOrder, and any exception it
        // throws is logged.
        if (ordersDashboardViewModel.getPreparingOrdersLiveData().getValue() != null)

            try {
                loadOrder((List) ordersDashboardViewModel.getPreparingOrdersLiveData().getValue(), pos, action);
            } catch (Exception e) {
                Logger.exception(e);
            }
    }

    /**
     * hideLoading runs in the finally block, so the sheet closes on success, on failure, on an
     * argument that is not an OrderEvent and on an exception.
     */
    public void handleQuickReady(Object item) {

        try {
            if (item instanceof OrderEvent) {

                OrderEvent event = (OrderEvent) item;

                if (event.isSuccess()) {
                    mFragmentUtil.showToastNow(getActivity(), false, "Order has been readied!");

                    try {
                        // Only the first row whose job id equals the event's is marked; with no
                        // match the list is unchanged, but the log line and analytics event are
                        // still sent.
                        pendingOrdersAdapter.getItems().stream()
                                .filter(order -> isSameOrderAsEvent(event, order))
                                .findFirst()
                                .ifPresent(this::markOrderReady);

                        Logger.info("PO %s READY successfully by quick ready", event.getJobId());
                        analyticsRepo.logEvent("order_quick_ready");

                    } catch (Exception e) {
                        Logger.exception(e);
                    }

                } else {
                    Logger.warn("errorCode - %s", ordersDashboardViewModel.getQuickOrderErrorCode());

                    try {
                        // On failure the first matching row is handed to revertOrderStatus.
                        pendingOrdersAdapter.getItems().stream()
                                .filter(order -> isSameOrderAsFailedEvent(event, order))
                                .findFirst()
                                .ifPresent(this::revertOrderStatus);
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            hideLoading();
        }
    }

    /**
     * All three matchers call equals on the order's job id, so an order with a null job id throws
     * NullPointerException, which the calling catch blocks log.
     */
    public static boolean isSameOrderAsEvent(OrderEvent event, PendingOrder order) {
        return order.getJobId().equals(event.getJobId());
    }

    public static boolean isSameOrderAsFailedEvent(OrderEvent event, PendingOrder order) {
        return order.getJobId().equals(event.getJobId());
    }

    public static boolean isSameOrderAsExtra(PendingOrderDetailExtra extra, PendingOrder order) {
        return order.getJobId().equals(extra.getSelectedJobId());
    }

    /**
     * Updates the row through the base class's markOrderCancelled, then records the job id in the
     * view model through setLoadingOrderId with the value 1.
     */
    private void markOrderReady(PendingOrder item) {
        markOrderCancelled(pendingOrdersAdapter, item);
        ordersDashboardViewModel.setLoadingOrderId(1, item.getJobId());
    }

    /**
     * Same steps as markOrderReady, but a failure in the view model call is caught here; used for
     * results coming back from the detail screen.
     */
    private void handleDetailResult(PendingOrder order) {
        markOrderCancelled(pendingOrdersAdapter, order);

        try {
            ordersDashboardViewModel.setLoadingOrderId(1, order.getJobId());

        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Finds the order by indexOf, writes the order's own status back onto the item at that index
     * and redraws the whole list; a failed lookup or cast is logged, not thrown.
     */
    private void revertOrderStatus(PendingOrder order) {
        try {
            int index = pendingOrdersAdapter.getItems().indexOf(order);
            ((PendingOrder) pendingOrdersAdapter.getItem(index)).setStatus(order.getStatus());
            pendingOrdersAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void insertItem(Object item, int position) {
        // Adapter insert callbacks are routed to onItemRemoved, so they pass through the same tap
        // lock and refreshOrders path.
        onItemRemoved(position);
    }

    @Override
    public void showMessage(String message) {
        AdapterNotifier.notifyMessage(this, message);
    }

    @Override
    public boolean isItemMovable(Object item, int position) {
        return AdapterNotifier.isEligible(this, item, position);
    }

    @Override
    public void onItemAdded(Object item) {
        AdapterNotifier.notifyAdded(this, item);
    }

    @Override
    public void onItemRemoved(int position) {
        // checkTapLock from the base class can veto the tap; when it returns true the row is
        // ignored.
        if (checkTapLock())
            return;

        // This path passes a null action to loadOrder.
        refreshOrders(position, null);
    }

    @Override
    public void updateItemField(Object item, int position, String value) {
        // A null value throws at value.equals and is logged by the catch below, as is any other
        // failure.
        try {

            // Items that are not a PendingOrder are ignored.
            if (item instanceof PendingOrder) {
                PendingOrder order = (PendingOrder) item;

                if (value.equals("QuickOrderReady")) {
                    //order ready
                    if ((order.isCustom() && order.getIsOrderDelivery()) || order.isOrderTotalUpdatable()) {
                        //refresh order totals
                        refreshOrders(position, "QuickUpdateTotal");
                        analyticsRepo.logEvent("order_quick_ready");
                    } else {
                        // The sheet stays up until the view model answers through handleOrderEvent
                        // (status 3) or showResultMessage, both of which hide it.
                        showLoading();
                        //order ready
                        ordersDashboardViewModel.fetchOrderDetailAndAccept(order.getJobId(), 3);
                    }
                } else if (value.equals("QuickUpdateTotal")) {
                    //order total update
                    if (order.getJobProgress() != null && order.getJobProgress().canUpdateTotal()) {
                        // Nothing happens when the order has no job progress or its progress
                        // disallows a total update.
                        refreshOrders(position, value);
                        analyticsRepo.logEvent("order_total_quick_update");
                    }
                }
            }

        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        try {
            // Scoped to the base activity, so this fragment and its siblings share one instance
            // and its LiveData.
            ordersDashboardViewModel = ViewModelProviders.of(getBaseActivity(), viewModelFactory).get(OrdersDashboardViewModel.class);
            // Observers are bound to the view lifecycle owner, so they stop with the view and are
            // added again each time onActivityCreated runs.
            ordersDashboardViewModel.getPreparingOrdersLiveData().observe(getViewLifecycleOwner(), y -> showOrders(y));
            ordersDashboardViewModel.getQuickOrderStatusChanged().observe(getViewLifecycleOwner(), temp -> handleOrderEvent(temp));
            ordersDashboardViewModel.getQuickOrderStatusChangedErrorMessage().observe(getViewLifecycleOwner(), temp -> showResultMessage(temp));
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 with non-null data is handled; every other result is ignored.
        if (requestCode == 1000 && data != null) {

            try {
                if (data.hasExtra("result")) {
                    PendingOrderDetailExtra result = data.getParcelableExtra("result");

                    // Job status 3 or 5 from the detail screen updates the matching row; any other
                    // status leaves the list as it is.
                    if (result.getJobStatus() == 3 || result.getJobStatus() == 5) {
                        pendingOrdersAdapter.getItems().stream()
                                .filter(order -> isSameOrderAsExtra(result, order))
                                .findFirst()
                                .ifPresent(this::handleDetailResult);
                    }
                }

            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = PendingOrdersBinding.inflate(inflater, container, false);
        // The lines below use recyclerViewPendingOrders and layout_pending_order_empty, which
        // setupViews assigns from binding, so both must be set once initView returns.
        View view = initView(binding);

        try {
            recyclerViewPendingOrders.setLayoutManager(recyclerViewUtil.createLayoutManager());
            pendingOrdersAdapter = recyclerViewUtil.createProgressView(this);
            // Cleared so that showOrders registers a scroll observer on this new adapter.
            mScrollToTopObserver = null;

            // The empty layout starts visible, with its image and subtitle filled in, before any
            // list has arrived.
            layout_pending_order_empty.setVisibility(View.VISIBLE);
            showEmptyImage(layout_pending_order_empty, R.drawable.ic_no_orders_prepared);
            showEmptySubtitle(layout_pending_order_empty, getString(R.string.preparing_order_empty_subtitle));
            mRecyclerViewEmptyObserver = recyclerViewUtil.createViewHolder(recyclerViewPendingOrders, layout_pending_order_empty);

            // The empty observer is registered before setAdapter, so it sees the adapter's first
            // changes.
            pendingOrdersAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
            recyclerViewPendingOrders.setAdapter(pendingOrdersAdapter);
        } catch (Exception e) {
            Logger.exception(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard covers the case where onCreateView never created an adapter; both observers
        // are unregistered before the adapter's references are cleared.
        if (pendingOrdersAdapter != null) {
            pendingOrdersAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
            if (mScrollToTopObserver != null) {
                pendingOrdersAdapter.unregisterAdapterDataObserver(mScrollToTopObserver);
                mScrollToTopObserver = null;
            }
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

    @Override
    public void setupViews() {
        recyclerViewPendingOrders = binding.pendingOrdersLayout.recyclerViewPendingOrders;
        viewSwitcher = binding.pendingOdersViewSwitcher;
        layout_pending_order_empty = binding.pendingOrdersLayout.pendingOrdersEmpty.layoutPendingOrderEmpty;
    }
}
