/*
 * ViewModel holding the orders dashboard state: LiveData lists of pending, preparing and ready
 * orders, a badge-count array, a cached dashboard banner and a loading order id for each status
 * offset. A quick status change runs as a chain: updateOrderStatus calls
 * fetchOrderDetailAndAccept, which loads the order detail on the io scheduler and hands it to
 * acceptQuickOrder. acceptQuickOrder confirms the new status, sends analytics for statuses 1 and
 * 3, and posts an OrderEvent carrying a success flag. Results reach the UI through two
 * single-event LiveData, the OrderEvent and an error code/message pair; which of the two a failure
 * posts depends on where it occurred. Every subscription is kept in one CompositeDisposable that
 * is cleared in onCleared.
 */
package orders.dashboard;

import app.common.CleverTapManager;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.banners.Banner;
import com.melrara.merchant.data.model.banners.DashboardBanner;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.JobData;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import events.OrderEvent;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONArray;

import app.order.remote.PendingOrderRepositoryImpl;

import retrofit2.HttpException;

import ui.SingleEventLiveData;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

public class OrdersDashboardViewModel extends ViewModel {


    private MutableLiveData<String> mAwesomeSharedString = new MutableLiveData<>();
    private MutableLiveData<List<PendingOrder>> pendingOrderMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PendingOrder>> preparingOrderMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PendingOrder>> readyOrderMutableLiveData = new MutableLiveData<>();
    /**
     * getBadgesMutableLiveData and getBadges both expose this same LiveData.
     */
    private MutableLiveData<int[]> badgesMutableLiveData = new MutableLiveData<>();
    private long POSTimestamp;

    /**
     * The anonymous observers reach this through the static accessor; the UI reads it through the
     * instance getters.
     */
    private final SingleEventLiveData<OrderEvent> hasQuickOrderStatusChanged = new SingleEventLiveData<>();
    private final SingleEventLiveData<Pair<Integer, String>> quickOrderStatusChangedErrorMessage = new SingleEventLiveData<>();
    private boolean mUpdateAvailable;
    /**
     * Filled either by getDashboardBanner from the update flag or by updateDashboardBanner from
     * server banners, and kept when it is the update banner and the server sends none.
     */
    private DashboardBanner mDashboardBanner;
    private boolean mRegionRuleAlertDialogShown;


    /**
     * One slot per statusOffset, 0 to 2, where 0 means no order is loading; any other offset
     * throws ArrayIndexOutOfBoundsException.
     */
    private final int[] loadingOrderIDs = new int[3];
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * OrdersDashboardViewModelMembersInjector assigns this after construction, and it must be set
     * before any fetch or confirm call.
     */
    public PendingOrderRepositoryImpl pendingOrdersRepository;

    public static SingleEventLiveData<OrderEvent> getQuickOrderStatusChangedFor(OrdersDashboardViewModel viewModel) {
        return viewModel.hasQuickOrderStatusChanged;
    }

    public static SingleEventLiveData<Pair<Integer, String>> getQuickOrderStatusChangedErrorMessageFor(OrdersDashboardViewModel viewModel) {
        return viewModel.quickOrderStatusChangedErrorMessage;
    }

    public void setPOSTimestamp(long POSTimestamp) {
        this.POSTimestamp = POSTimestamp;
    }

    public void setPendingOrders(List<PendingOrder> pendingOrders) {
        pendingOrderMutableLiveData.setValue(pendingOrders);
    }

    public void setPreparingOrders(List<PendingOrder> preparingOrders) {
        preparingOrderMutableLiveData.setValue(preparingOrders);
    }

    public void setReadyOrders(List<PendingOrder> readyOrders) {
        readyOrderMutableLiveData.setValue(readyOrders);
    }

    public void setRegionRuleAlertDialogShown(boolean regionRuleAlertDialogShown) {
        this.mRegionRuleAlertDialogShown = regionRuleAlertDialogShown;
    }

    /**
     * Read only by getDashboardBanner, and only while no banner is cached.
     */
    public void setUpdateAvailable(boolean updateAvailable) {
        mUpdateAvailable = updateAvailable;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes the pending fetch and confirm subscriptions, so their callbacks no longer
        // fire once the ViewModel is gone.
        compositeDisposable.clear();
    }

    /**
     * Adds the item names as one JSON array string plus the item count; for items Tea and Cake
     * this gives item_names ["Tea","Cake"] and item_count 2. A null item list throws, and
     * trackQuickOrderAction catches that.
     */
    public final void addOrderItemsParam(CleverTapManager.AnalyticsEvent analyticsEvent, JobData jobData) throws Exception {
        JSONArray orderItemsParam = new JSONArray();
        for (OrderItem orderItem : jobData.getOrderItems()) orderItemsParam.put(orderItem.getName());
        analyticsEvent
                .put("item_names", orderItemsParam.toString())
                .put("item_count", jobData.getOrderItems().size());
    }

    public MutableLiveData<int[]> getBadgesMutableLiveData() {
        return badgesMutableLiveData;
    }

    public DashboardBanner getDashboardBanner(FragmentActivity activity) {
        // The update banner is created lazily and only while nothing is cached, so a cached server
        // banner is returned even when an update is available.
        if (mDashboardBanner == null && mUpdateAvailable) {
            mDashboardBanner = new DashboardBanner(
                    "update_available",
                    activity.getString(R.string.update_available_banner),
                    "error"
            );
        }
        return mDashboardBanner;
    }

    public SingleEventLiveData<OrderEvent> getQuickOrderStatusChanged() {
        return hasQuickOrderStatusChanged;
    }

    /**
     * Reads the slot and resets it, so after setLoadingOrderId(1, 42) the first take for offset 1
     * gives 42 and the next gives 0.
     */
    public int takeLoadingOrderId(int statusOffset) {
        int loadingOrderId = loadingOrderIDs[statusOffset];
        loadingOrderIDs[statusOffset] = 0;
        return loadingOrderId;
    }

    public long getPOSTimestamp() {
        return POSTimestamp;
    }

    public List<PendingOrder> getPendingOrders() {
        return pendingOrderMutableLiveData.getValue();
    }

    public MutableLiveData<List<PendingOrder>> getPendingOrdersLiveData() {
        return pendingOrderMutableLiveData;
    }

    public MutableLiveData<List<PendingOrder>> getPreparingOrdersLiveData() {
        return preparingOrderMutableLiveData;
    }

    public Integer getQuickOrderErrorCode() {
        try {
            // getValue() is null before any error has been posted, and the resulting
            // NullPointerException becomes -1, the same code used for errors that carry no server
            // code.
            return quickOrderStatusChangedErrorMessage.getValue().first;
        } catch (Exception e) {
            return -1;
        }
    }

    public SingleEventLiveData<Pair<Integer, String>> getQuickOrderStatusChangedErrorMessage() {
        return quickOrderStatusChangedErrorMessage;
    }

    public MutableLiveData<List<PendingOrder>> getReadyOrdersLiveData() {
        return readyOrderMutableLiveData;
    }

    /**
     * The catch inside this method keeps an analytics failure out of acceptQuickOrder's catch,
     * which would otherwise report a confirmed order as failed.
     */
    public void trackQuickOrderAction(int jobId, int newStatus, PendingOrderDetail pendingOrderDetail) {
        try {
            JobData jobData = pendingOrderDetail.getJobData();

            // 1 is a confirmed order, 3 a readied one
            if (newStatus == 1 || newStatus == 3) {
                JSONArray orderItemsParam = new JSONArray();
                for (OrderItem item : jobData.getOrderItems()) orderItemsParam.put(item.getName());

                // The event name and the path property both follow newStatus: 1 gives
                // order_confirmed_manually with path quick accept, and 3 gives
                // order_readied_manually with path quick ready.
                CleverTapManager.AnalyticsEvent analyticsEvent = CleverTapManager
                        .getInstance()
                        .newEvent(newStatus == 1 ?
                                "order_confirmed_manually" : "order_readied_manually"
                        ).addMerchantId()
                        .addMerchantName()
                        .put("order_id", jobId)
                        .put("sub_total", jobData.getFareDetails().getMerchantSubTotal());
                if (newStatus == 1)
                    analyticsEvent.put("path", "quick accept");
                else analyticsEvent.put("path", "quick ready");
                addOrderItemsParam(analyticsEvent, jobData);
                analyticsEvent.sendAndFlush();
            }


        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public boolean isRegionRuleAlertDialogShown() {
        return mRegionRuleAlertDialogShown;
    }

    /**
     * Sends the confirmation with the four optional arguments as null. No observeOn is applied, so
     * the callbacks may run off the main thread, which is why they use postValue.
     */
    public void acceptQuickOrder(int jobId, int newStatus, PendingOrderDetail pendingOrderDetail, OrderEvent quickAcceptingPendingOrder) {
        Disposable disposable = pendingOrdersRepository
                .confirmPendingOrder(
                        jobId,
                        newStatus,
                        null,
                        null,
                        null,
                        null
                )
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<PendingOrderConfirmApiResponse>() {
                    @Override
                    public void onSuccess(PendingOrderConfirmApiResponse response) {
                        try {
                            // A null getReqStatus() throws here and lands in the catch, which
                            // reports the order as failed.
                            if (response.getReqStatus().equals("success")) {
                                // A success reply without a confirm payload posts no event at all.
                                if (response.getPendingOrderConfirm() != null) {
                                    trackQuickOrderAction(jobId, newStatus, pendingOrderDetail);
                                    quickAcceptingPendingOrder.setSuccess(true);
                                    getQuickOrderStatusChangedFor(OrdersDashboardViewModel.this).postValue(quickAcceptingPendingOrder);
                                }
                            } else {
                                // The server's error pair is posted together with the failed
                                // OrderEvent; a non-success reply without an error object posts
                                // nothing.
                                if (response.getError() != null) {
                                    getQuickOrderStatusChangedErrorMessageFor(OrdersDashboardViewModel.this).postValue(
                                            Pair.create(
                                                    response.getError().getErrorCode(),
                                                    response.getError().getErrorDesc()
                                            )
                                    );
                                    quickAcceptingPendingOrder.setSuccess(false);
                                    getQuickOrderStatusChangedFor(OrdersDashboardViewModel.this).postValue(quickAcceptingPendingOrder);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply reports the order as failed
                            // without posting an error pair.
                            quickAcceptingPendingOrder.setSuccess(false);
                            getQuickOrderStatusChangedFor(OrdersDashboardViewModel.this).postValue(quickAcceptingPendingOrder);
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed confirm call posts only the failed OrderEvent and no error
                        // pair.
                        Timber.e(e);
                        quickAcceptingPendingOrder.setSuccess(false);
                        getQuickOrderStatusChangedFor(OrdersDashboardViewModel.this).postValue(quickAcceptingPendingOrder);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void fetchOrderDetailAndAccept(Integer jobId, int newStatus) {
        // The same OrderEvent carries jobId and status through both requests and is the object
        // finally posted.
        OrderEvent quickAcceptingPendingOrder = new OrderEvent();

        quickAcceptingPendingOrder.setJobId(jobId);
        quickAcceptingPendingOrder.setStatus(newStatus);
        DisposableSingleObserver<PendingOrderDetailApiResponse> disposable = pendingOrdersRepository
                .fetchPendingOrderDetail(jobId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<PendingOrderDetailApiResponse>() {
                    @Override
                    public void onSuccess(PendingOrderDetailApiResponse pendingOrderDetailApiResponse) {
                        try {
                            PendingOrderDetail pendingOrderDetail = pendingOrderDetailApiResponse.getData();
                            // Missing data is routed to onError as a NullPointerException naming
                            // the job, such as "Field data unavailable for JobID 42", which leads
                            // to a -1 error pair.
                            if (pendingOrderDetail != null) {
                                acceptQuickOrder(jobId, newStatus, pendingOrderDetail, quickAcceptingPendingOrder);
                            } else
                                onError(new NullPointerException("Field data unavailable for JobID " + String.valueOf(jobId)));
                        } catch (Exception e) {
                            // Exceptions thrown while setting up acceptQuickOrder are routed to
                            // onError as well.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the response body is parsed into a server error code and
                        // description, and these are posted with the failed OrderEvent.
                        if (e instanceof HttpException) {
                            try {
                                ErrorApiResponse errorApiResponse = pendingOrdersRepository.parseError(((HttpException) e).response().errorBody().string());
                                getQuickOrderStatusChangedErrorMessageFor(OrdersDashboardViewModel.this).postValue(Pair.create(
                                        errorApiResponse.getErrorCode(),
                                        errorApiResponse.getErrorDesc()
                                ));
                                quickAcceptingPendingOrder.setSuccess(false);
                                getQuickOrderStatusChangedFor(OrdersDashboardViewModel.this).postValue(quickAcceptingPendingOrder);
                            } catch (Exception ex) {
                                // If the body cannot be read or parsed, only a -1 pair with the
                                // HttpException's message is posted and no OrderEvent follows.
                                Timber.e(e);
                                getQuickOrderStatusChangedErrorMessageFor(OrdersDashboardViewModel.this).postValue(Pair.create(-1, e.getMessage()));
                            }
                        } else {
                            // Non-HTTP failures post only the -1 pair, so observers of the
                            // OrderEvent get nothing for this order.
                            getQuickOrderStatusChangedErrorMessageFor(OrdersDashboardViewModel.this).postValue(Pair.create(
                                    -1,
                                    e.getMessage()
                            ));
                        }
                        Timber.e(e);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void setBadges(int[] badges) {
        badgesMutableLiveData.setValue(badges);
    }

    /**
     * A null getType() throws in the switch. Each matching banner overwrites the previous one, so
     * the last banner of a listed type wins, while unknown types leave the cache unchanged.
     */
    public synchronized void updateDashboardBanner(List<? extends Banner> dashboardBanners) {
        if (dashboardBanners != null && !dashboardBanners.isEmpty()) {
            for (Banner banner : dashboardBanners) {
                switch (banner.getType()) {
                    case "order_delay":
                    case "region_rule":
                    case "overdue_orders":
                    case "dashboard_banner":
                        DashboardBanner dashboardBanner = new DashboardBanner(banner);
                        dashboardBanner.isChangedFrom(mDashboardBanner);
                        mDashboardBanner = dashboardBanner;
                        break;
                }
            }
        } else {
            // A null or empty list clears a server banner but keeps the update_available one, so
            // getDashboardBanner goes on returning it.
            if (mDashboardBanner != null) {
                if (!mDashboardBanner.getType().equals("update_available")) {
                    mDashboardBanner = null;
                }
            }
        }
    }

    public void setLoadingOrderId(int statusOffset, Integer jobId) {
        // A null jobId is stored as 0, the same value that means no order is loading.
        loadingOrderIDs[statusOffset] = jobId == null ? 0 : jobId;
    }

    /**
     * Called once a list row has been marked processing: its id is kept for the tab's next poll
     * result, as setLoadingOrderId does.
     */
    public void removeOrder(int statusOffset, Integer orderId) {
        setLoadingOrderId(statusOffset, orderId);
    }

    public void updateOrderStatus(Integer orderId, int newStatus) {
        // The result of the chain arrives only through getOrderStatusEvent and getErrorMessage.
        fetchOrderDetailAndAccept(orderId, newStatus);
    }

    public MutableLiveData<int[]> getBadges() {
        return badgesMutableLiveData;
    }

    public MutableLiveData<List<PendingOrder>> getNewOrders() {
        return pendingOrderMutableLiveData;
    }

    public MutableLiveData<List<PendingOrder>> getReadyOrders() {
        return readyOrderMutableLiveData;
    }

    public SingleEventLiveData<OrderEvent> getOrderStatusEvent() {
        return hasQuickOrderStatusChanged;
    }

    public SingleEventLiveData<Pair<Integer, String>> getErrorMessage() {
        return quickOrderStatusChangedErrorMessage;
    }

    /**
     * Returns -1 when nothing has been posted yet, in the same way as getQuickOrderErrorCode.
     */
    public Integer getErrorCode() {
        return getQuickOrderErrorCode();
    }
}
