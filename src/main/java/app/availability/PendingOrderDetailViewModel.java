/*
 * Holds the state of one pending order's detail screen and runs its server calls: setJobId fetches
 * the order detail into pod and derives the custom-order and amend-value flags, and the later
 * actions (status change, prep-time extension, order size, price update, driver temperature) read
 * or update that stored detail. Each action subscribes to a repository Single on the io scheduler,
 * adds the subscription to one CompositeDisposable that onCleared clears, and reports its outcome
 * through its own LiveData, mostly as a (success, message) pair. Detail, reject-reason and
 * temperature results are delivered on the main thread, while status, capacity, extension and
 * price results arrive on the io thread and therefore use postValue. setOrderStatus should run
 * before getCancelReasons, and loadRejectReasons before a reject, or the cancel list comes out
 * empty and reject events carry an empty reason.
 */
package app.availability;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.analytics.EventTracker;
import app.common.CleverTapManager;
import app.network.SessionUtil;
import app.order.remote.PendingOrderRepository;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import cancellation.CancelReason;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.JobData;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_reject_reason.RejectReasonApiResponse;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import log.Logger;

import merchant2.CapacityType;

import org.json.JSONArray;

import app.reason.RejectReason;

import retrofit2.HttpException;

import io.reactivex.rxjava3.schedulers.Schedulers;

import ui.SingleEventLiveData;

public class PendingOrderDetailViewModel extends ViewModel {

    /**
     * Detail of the currently loaded order, replaced on every successful setJobId fetch and null
     * until then; most actions and analytics helpers read it through getPendingOrderDetail.
     */
    private PendingOrderDetail pod;
    /**
     * Cache built on the first getCancelReasons call and never rebuilt, so it reflects the order
     * state set at that moment.
     */
    private List<CancelReason> cancelReasons;
    private final MutableLiveData<PendingOrderDetailApiResponse> pendingOrderDetailApiResponseMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<RejectReason>> rejectReasonsListMutableLiveData = new MutableLiveData<>();
    /**
     * Raised with true whenever the reject-reason list can't be shown: a non-success status, an
     * empty or null list, a parse exception or a transport error.
     */
    private final SingleEventLiveData<Boolean> isRejectReasonsFailed = new SingleEventLiveData<>();
    private final SingleEventLiveData<Boolean> isRejectButtonClicked = new SingleEventLiveData<>();
    /**
     * Holds the (error code, error description) pair from the last rejected status update;
     * getErrorCode and getErrorMessage read from it.
     */
    private final SingleEventLiveData<Pair<Integer, String>> orderStatusChangedErrorMessage = new SingleEventLiveData<>();
    private final SingleEventLiveData<Integer> orderDetailStates = new SingleEventLiveData<>();
    /**
     * Carries (success, actionCode) for each finished updateOrderStatus call, so an observer can
     * tell which action the result belongs to.
     */
    private final SingleEventLiveData<Pair<Boolean, Integer>> hasOrderStatusChanged = new SingleEventLiveData<>();
    private final MutableLiveData<Pair<Boolean, String>> driverTemperatureLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, String>> prepTimeExtendLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, String>> mCapacityChangeState = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, String>> orderUpdateState = new MutableLiveData<>();
    /**
     * Three-valued on purpose: null until checkCustomOrder succeeds, and isCustomOrder and
     * isTotalUpdateRequired treat null as false.
     */
    private Boolean mCustomOrderState;
    private boolean mAmendValueState;
    /**
     * Set as soon as a ready request (action code 3) is sent, before its result is known, and
     * never reset within this instance.
     */
    private boolean dispatchRequested;

    private final PendingOrderRepository mPendingOrdersRepository;
    private final EventTracker mAnalyticsRepo;
    /**
     * Collects every subscription made here so that onCleared can dispose all in-flight requests
     * at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;
    private final SessionUtil mSessionUtil;
    private final Gson mGson;
    /**
     * Maps reject reason ids to their descriptions, filled by loadRejectReasons and read when a
     * reject succeeds to name the reason in the analytics event.
     */
    private HashMap<Integer/*RejectReasonID*/,String> rejectReasonsIdWiseDesc ;

    /**
     * All collaborators are injected; the reject-reason map starts empty, so a reject sent before
     * loadRejectReasons completes is logged with an empty reason.
     */
    public PendingOrderDetailViewModel(PendingOrderRepository pendingOrdersRepository, EventTracker analyticsRepo, Gson Gson,SessionUtil sessionUtil) {
        mPendingOrdersRepository = pendingOrdersRepository;
        mAnalyticsRepo = analyticsRepo;
        compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        mGson=Gson;
        mSessionUtil=sessionUtil;
        rejectReasonsIdWiseDesc = new HashMap<>();
    }

    /**
     * Copies the item names into an array in list order; an empty list yields an empty array, and
     * a null list throws before any event is built.
     */
    public final String[] getItemNames(List<OrderItem> items){
        String[] names = new String[items.size()];
        int i = 0;
        for (OrderItem item:items) {
            names[i++] = item.getName();
        }
        return names;
    }

    /**
     * Keeps only the session's cancel reasons whose country matches the service group code and
     * whose status equals the current order state, for example state 2 with code matching keeps
     * just the reasons listed for status 2 in that group.
     */
    public List<CancelReason> getCancelReasons() {
        if (cancelReasons == null){
            cancelReasons = new ArrayList<CancelReason>();
            List<CancelReason> resources = mSessionUtil.getCancelReasons();
            try {
                // Unboxing throws when no order state has been set; the exception is logged and
                // the cached list stays empty for the rest of this instance.
                int statusCode = (int) getOrderDetailStates().getValue();
                String currency = mSessionUtil.getServiceGroupCode();
                if (resources != null)
                    for (CancelReason resource:resources) {
                        if (resource.getCountry().equals(currency) && resource.getStatus() == statusCode)
                            cancelReasons.add(resource);
                    }
            }catch (Exception e){
                Logger.logError(e);
            }
        }
        return cancelReasons;
    }

    public SingleEventLiveData<Integer> getOrderDetailStates() {
        return orderDetailStates;
    }

    public SingleEventLiveData<Boolean> getRejectReasonsFailedLiveData() {
        return isRejectReasonsFailed;
    }

    /**
     * Requests the reject reasons and delivers them on the main thread; a null response leaves
     * every LiveData untouched, while any other failure raises the failed flag.
     */
    public void loadRejectReasons(){
        DisposableSingleObserver fetchRejectReasonsDisposable = mPendingOrdersRepository.fetchRejectReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RejectReasonApiResponse>() {
                    @Override
                    public void onSuccess(RejectReasonApiResponse response) {
                        if (response != null) {
                            try {
                                if (response.getReqStatus().equals("success")) {
                                    if (response.getSingleChoiceCustomItems() != null && response.getSingleChoiceCustomItems().size() != 0) {
                                        // The list is posted before the id map is filled, but both
                                        // happen in this same main-thread callback, so no later
                                        // main-thread code sees one without the other.
                                        getRejectReasonsListLiveData().postValue(response.getSingleChoiceCustomItems());
                                        for (RejectReason rejectReason:response.getSingleChoiceCustomItems()) {
                                            // A duplicate id overwrites the earlier description,
                                            // so the last reason in the list wins.
                                            getRejectReasonsIdWiseDesc(PendingOrderDetailViewModel.this).put(rejectReason.getId(),rejectReason.getDescription());
                                        }
                                    } else {
                                        getRejectReasonsFailedLiveData().setValue(true);
                                    }
                                } else
                                    getRejectReasonsFailedLiveData().setValue(true);
                            }catch (Exception e){
                                Logger.logError(e);
                                getRejectReasonsFailedLiveData().setValue(true);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logError(throwable);
                        getRejectReasonsFailedLiveData().setValue(true);
                    }
                });
        compositeDisposable.add(fetchRejectReasonsDisposable);
    }

    /**
     * Returns -1 when no status error has been stored yet, because reading the first element of a
     * missing pair throws and is caught here.
     */
    public Integer getErrorCode() {
        try {
            return orderStatusChangedErrorMessage.getValue().first;
        }catch (Exception e){
            return -1;
        }
    }

    public SingleEventLiveData<Pair<Integer, String>> getOrderStatusChangedErrorLiveData() {
        return orderStatusChangedErrorMessage;
    }

    /**
     * The server's message of a failed status update. The Boolean is always false.
     */
    public LiveData<Pair<Boolean, String>> getErrorMessage() {
        // Each call builds a new mapped LiveData, so an observer must keep and observe the
        // instance it got rather than calling this again.
        return Transformations.map(orderStatusChangedErrorMessage, error -> Pair.create(false, error.second));
    }

    /**
     * Drops the last status update result, so a new detail load does not replay it.
     */
    public void clearStatusResult() {
        hasOrderStatusChanged.setValue(null);
    }

    /**
     * Drops the last prep-time extension result, so a new detail load does not replay it.
     */
    public void clearExtensionResult() {
        prepTimeExtendLiveData.setValue(null);
    }

    /**
     * The order sizes (capacity types) of the session; empty when there are none.
     */
    public List<CapacityType> getOrderSizeOptions() {
        // Reads the session twice; a null list from the session becomes a new empty list, which
        // changes nothing in the session.
        return mSessionUtil.getCapacityTypes() == null ? new ArrayList<>() : mSessionUtil.getCapacityTypes();
    }

    /**
     * True once a ready (dispatch) request has been sent from this screen.
     */
    public boolean isDispatchRequested() {
        return dispatchRequested;
    }

    /**
     * Exposes the reject-click flag set by setRejecting, which the screen uses as its loading
     * indicator.
     */
    public SingleEventLiveData<Boolean> getLoading() {
        return isRejectButtonClicked;
    }

    public MutableLiveData<Pair<Boolean, String>> getOrderUpdateResult() {
        return orderUpdateState;
    }

    /**
     * Logs both a warning and an error when no detail is loaded, yet still returns null, so every
     * caller must handle or catch a null result.
     */
    public PendingOrderDetail getPendingOrderDetail() {
        if (pod == null) {
            Logger.logWarning("POD is NULL");
            Logger.logError(new NullPointerException("POD is NULL"));
        }
        return pod;
    }

    public SingleEventLiveData<Pair<Boolean, Integer>> getHasOrderStatusChangedLiveData() {
        return hasOrderStatusChanged;
    }

    public LiveData<PendingOrderDetailApiResponse> getOrderDetailResponse() {
        return pendingOrderDetailApiResponseMutableLiveData;
    }

    public MutableLiveData<Pair<Boolean, String>> getPrepTimeExtensionResult() {
        return prepTimeExtendLiveData;
    }

    public MutableLiveData<List<RejectReason>> getRejectReasonsListLiveData() {
        return rejectReasonsListMutableLiveData;
    }

    /**
     * Sends a vehicle_update event with the chosen order size title; it is reached only from a
     * successful updateCapacityType.
     */
    public void updateVehicle(Integer jobId, String title){
        try {
            CleverTapManager.getInstance().newEvent("vehicle_update")
                    .addMerchantId()
                    .addMerchantName()
                    .put("order_id", jobId)
                    .put("chosen_vehicle", title)
                    .sendAndFlush();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Only action codes 1 (confirm) and 3 (ready) send events; every other code reaches no case
     * and sends nothing.
     */
    public void logOrderActionAnalytics(int jobId, int actionCode, PendingOrderDetail pendingOrderDetail, String amendRate) {
        try {
            JobData jobData = pendingOrderDetail.getJobData();
            switch (actionCode) {
                case 1: // confirm
                case 3: // ready
                    // The amend event goes out only when a ready action carries a rate, recording
                    // the merchant grand total next to the amended amount, for example 120.00 as
                    // original and "95.50" as amended.
                    if (actionCode == 3 && amendRate != null) {
                        CleverTapManager.getInstance().newEvent("amend_order_value")
                                .addMerchantId()
                                .addMerchantName()
                                .put("order_id", jobId)
                                .put("original_amount", jobData.getFareDetails().getMerchantGrandTotal())
                                .put("amended_amount", amendRate)
                                .send();
                    }
                    JSONArray all_items = new JSONArray();
                    for (OrderItem key : jobData.getOrderItems()) {
                        all_items.put(key.getName());
                    }

                    CleverTapManager.AnalyticsEvent event = CleverTapManager.getInstance().newEvent((actionCode == 1) ? "order_confirmed_manually" : "order_readied_manually")
                            .addMerchantId()
                            .addMerchantName()
                            .put("order_id", jobId)
                            .put("sub_total", jobData.getFareDetails().getMerchantGrandTotal());

                    if (actionCode == 1)
                        event.put("path", "normal accept");
                    else
                        event.put("path", "normal ready");
                    // Item names and count come from the stored pod, not from the
                    // pendingOrderDetail argument, so a detail reloaded in between supplies the
                    // item data.
                    addItemsToEvent(event);
                    event.sendAndFlush();
                    break;
            }


        }catch (Exception e){
            Logger.logError(e);
        }
    }

    /**
     * Sends the prep_time_extension event with both durations converted from seconds to minutes
     * rounded to two decimals: 150 s gives 2.5, 100 s gives 166.67 after scaling, rounded to 167,
     * so 1.67.
     */
    public void logPrepTimeExtension(Integer jobId, Long seconds, Long prepTime){
        try {
            // A null status throws when compared below, and the catch logs it without sending the
            // event.
            Integer status = getPendingOrderDetail().getStatus();
            JobData jobData = getPendingOrderDetail().getJobData();
            JSONArray all_items = new JSONArray();
            for (OrderItem key : jobData.getOrderItems()) {
                all_items.put(key.getName());
            }
            CleverTapManager.AnalyticsEvent event = CleverTapManager.getInstance().newEvent("prep_time_extension")
                    .addMerchantId()
                    .addMerchantName()
                    .put("order_id", jobId)
                    .put("extension_period", Math.round((seconds / 60.0) * 100.0) / 100.0)
                    .put("current_prep_time", Math.round((prepTime / 60.0) * 100.0) / 100.0)
                    .put("path", status == 1 ? "Incoming tab" : "Preparing tab");
            addItemsToEvent(event);
            event.sendAndFlush();
        }catch (Exception e){
            Logger.logError(e);
        }
    }

    /**
     * False until checkCustomOrder has found a custom order, also when the job data is missing.
     */
    public boolean isCustomOrder() {
        return Boolean.TRUE.equals(mCustomOrderState);
    }

    /**
     * A total update is needed when either the amend-value flag or the custom-order flag is set; a
     * flag never checked counts as false.
     */
    public boolean isTotalUpdateRequired() {
        return mAmendValueState || Boolean.TRUE.equals(mCustomOrderState);
    }

    /**
     * Maps action codes to analytics names: 1 confirm, 2 reject (sent with the given params), 3
     * ready; code 4 only writes a log line and other codes do nothing.
     */
    public void trackStatusChange(Integer jobId, Integer actionCode, Map<String, Object> params) {
        try {
            // Switching on a null actionCode throws during unboxing, which the catch logs.
            switch (actionCode) {
                default:
                    break;
                case 1:
                    Logger.logInfo("PODetail %s CONFIRM success", jobId);
                    mAnalyticsRepo.logEvent("ord_in_confirm");
                    break;
                case 3:
                    Logger.logInfo("PODetail %s READY success", jobId);
                    mAnalyticsRepo.logEvent("ord_prep_rtd");
                    break;
                case 2:
                    Logger.logInfo("PODetail %s REJECT success", jobId);
                    mAnalyticsRepo.logEventWithParams("ord_in_reject", params);
                    break;
                case 4:
                    Logger.logInfo("PODetail %s PICKUP success", jobId);
                    break;
            }
        }catch (Exception e){
            Logger.logError(e);
        }
    }

    public LiveData<Pair<Boolean, String>> getCapacityUpdateResult() {
        return mCapacityChangeState;
    }

    /**
     * Sends the new order size and reports (success, message) through the capacity LiveData; a
     * null selection fails at once with a fixed message and no request.
     */
    public void updateCapacityType(Integer mJobId, CapacityType capacityType) {
        if (capacityType == null) {
            mCapacityChangeState.setValue(Pair.create(false, "Order size change failed. No value selected."));
            return;
        }
        // There is no observeOn, so the callbacks run on the io thread, which is why postResult
        // uses postValue.
        compositeDisposable.add(
            mPendingOrdersRepository.fetchOrderCounts(mJobId, capacityType.getId())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {

                        @Override
                        public void onSuccess(ResponseBody cdnResponse) {
                            try {
                                // A 2xx body can still describe a failure; any error code or
                                // description in it is treated as a failed change.
                                ErrorApiResponse response = getGson(PendingOrderDetailViewModel.this).fromJson(cdnResponse.string(), ErrorApiResponse.class);
                                if (response.getErrorCode() != null || response.getErrorDesc() != null) {
                                    // The description is preferred over the code, so a body with
                                    // code 409 and text "Busy" reports "Busy", and one with only
                                    // code 409 reports "409".
                                    postResult(false, response.getErrorDesc() != null ? response.getErrorDesc() : response.getErrorCode().toString());
                                } else {
                                    // The stored detail is updated only after the server accepts
                                    // the change, and the success message is the job id as text.
                                    getPendingOrderDetail().setCapacityType(capacityType.getId());
                                    postResult(true, mJobId.toString());
                                }
                            } catch (Exception e) {
                                // Parse failures and a missing detail are routed to onError, which
                                // reports the exception message as a failure.
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // For an HTTP error status the message comes from the error body when
                            // it parses with a code or description, otherwise it keeps the
                            // exception message.
                            if (e instanceof HttpException) {
                                String error = e.getMessage();
                                try {
                                    HttpException exception = (HttpException) e;
                                    ErrorApiResponse errorResponse = getGson(PendingOrderDetailViewModel.this).fromJson(exception.response().errorBody().string(), ErrorApiResponse.class);
                                    if (errorResponse.getErrorCode() != null || errorResponse.getErrorDesc() != null) {
                                        error = errorResponse.getErrorDesc() != null ? errorResponse.getErrorDesc() : errorResponse.getErrorCode().toString();
                                    }
                                } catch (Exception ex) {
                                    // When reading or parsing the error body fails, the parsing
                                    // exception's message replaces the HTTP one.
                                    error = ex.getMessage();
                                }
                                postResult(false, error);
                            } else {
                                postResult(false, e.getMessage());
                            }
                        }

                        // Successful changes also send the vehicle_update event before the result
                        // is posted.
                        public final void postResult(boolean success, String message) {
                            if (success)
                                updateVehicle(mJobId, capacityType.getTitle());
                            mCapacityChangeState.postValue(Pair.create(success, message));
                        }
                    })
        );
    }

    /**
     * Sends a status action whose extra data depends on the input type: an Integer is a reject
     * reason id, a String an amended rate, a CancelReason supplies its id, and a Long array
     * supplies extension seconds then current prep time.
     */
    public void updateOrderStatus(int jobId, int actionCode, Object input) {
        Integer rejectReasonId = null;
        String rate = null;
        Long exTime = null;
        Long prepTime = null;
        Integer cancelReasonId = null;
        if (input instanceof Integer) {
            rejectReasonId = (Integer) input;
        } else if (input instanceof String) {
            rate = (String) input;
        } else if (input instanceof CancelReason) {
            cancelReasonId = ((CancelReason) input).getId();
        }else if(input instanceof Long[]){
            // An array shorter than two leaves both times null, so no extension is sent and no
            // extension event is logged; for {300, 900} the request carries 300 and the event also
            // reports 900.
            if(((Long[]) input).length >= 2){
                exTime = ((Long[]) input)[0];
                prepTime = ((Long[]) input)[1];
            }
        }
        // The detail is read once, at call time, and the callbacks use that object even if a later
        // fetch replaces pod. A null here, or missing job data, skips the cancel and reject
        // analytics events, and the result is still reported.
        PendingOrderDetail orderDetail = getPendingOrderDetail();
        // Marked before the request is sent, so isDispatchRequested is true even if the ready
        // request later fails.
        if (actionCode == 3)
            dispatchRequested = true;

        // Copies into effectively final locals so the anonymous observer can read the decoded
        // values.
        final String finalRate = rate;
        final Long finalExTime = exTime;
        final Long finalPrepTime = prepTime;
        final Integer finalRejectReasonId = rejectReasonId;
        // There is no observeOn, so these callbacks run on the io thread and every result goes out
        // through postValue.
        io.reactivex.rxjava3.disposables.Disposable confirmOrderDisposable = mPendingOrdersRepository.confirmPendingOrder(jobId,actionCode,rejectReasonId,cancelReasonId, rate, exTime)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<PendingOrderConfirmApiResponse>() {
                    @Override
                    public void onSuccess(PendingOrderConfirmApiResponse response) {
                        try {
                            // A success status without a confirmation payload posts nothing, so
                            // observers see no result for that call.
                            if (response.getReqStatus().equals("success")) {
                                if (response.getPendingOrderConfirm() != null) {
                                    // Analytics run before the success pair is posted; each helper
                                    // catches its own exceptions, and any that escapes lands in
                                    // the catch below, which posts a failure instead.
                                    logOrderActionAnalytics(jobId, actionCode, orderDetail, finalRate);
                                    if(finalExTime != null && finalPrepTime != null)
                                        logPrepTimeExtension(jobId, finalExTime, finalPrepTime);
                                    // cancel
                                    if(actionCode == 5 && orderDetail != null && orderDetail.getJobData() != null){
                                        String cancelReason = null;
                                        if(input instanceof CancelReason)
                                            cancelReason = ((CancelReason) input).getDescription();
                                        logMerchantCancel(jobId,orderDetail.getJobData().getOrderItems(),orderDetail.getStatus(),cancelReason);
                                    }
                                    // reject
                                    if(actionCode == 2 && orderDetail != null && orderDetail.getJobData() != null) {
                                        // The reason text is looked up in the map filled by
                                        // loadRejectReasons; an unknown id or a null id yields
                                        // null, which logMerchantReject turns into an empty
                                        // string.
                                        String rejectReason = finalRejectReasonId != null && getRejectReasonsIdWiseDesc(PendingOrderDetailViewModel.this).containsKey(finalRejectReasonId)
                                                ? (String) getRejectReasonsIdWiseDesc(PendingOrderDetailViewModel.this).get(finalRejectReasonId) : null;
                                        logMerchantReject(jobId, orderDetail.getJobData().getOrderItems(), rejectReason);
                                    }
                                    getHasOrderStatusChangedLiveData().postValue(Pair.create(true, actionCode));
                                }
                            } else {
                                // A failed status with an error object stores the code and
                                // description first, then posts the failure pair; without an error
                                // object nothing is posted.
                                if (response.getError() != null) {
                                    getOrderStatusChangedErrorLiveData().postValue(Pair.create(response.getError().getErrorCode(), response.getError().getErrorDesc()));
                                    getHasOrderStatusChangedLiveData().postValue(Pair.create(false, actionCode));
                                }
                            }
                        }catch (Exception e){
                            // Any exception here, including a null request status, is reported as
                            // a failure for this action code.
                            getHasOrderStatusChangedLiveData().postValue(Pair.create(false, actionCode));
                            Logger.logError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logError(throwable);
                        getHasOrderStatusChangedLiveData().postValue(Pair.create(false, actionCode));
                    }
                });
        compositeDisposable.add(confirmOrderDisposable);
    }

    /**
     * Requests a prep-time extension and reports (success, message) through the extension
     * LiveData; a null duration fails at once with a fixed message and no request.
     */
    public void extendPrepTime(Integer mJobId, Long seconds, Long prepTime) {
        if (seconds == null) {
            prepTimeExtendLiveData.setValue(Pair.create(false, "Prep-Time extension failed. No value selected."));
            return;
        }
        compositeDisposable.add(
            mPendingOrdersRepository.fetchOrderReceipt(mJobId, seconds)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody cdnResponse) {
                            try {
                                ErrorApiResponse response = getGson(PendingOrderDetailViewModel.this).fromJson(cdnResponse.string(), ErrorApiResponse.class);
                                if (response.getErrorCode() != null || response.getErrorDesc() != null) {
                                    postResult(false, response.getErrorDesc() != null ? response.getErrorDesc() : response.getErrorCode().toString());
                                } else {
                                    // Adds the new extension to the stored extended prep time,
                                    // with null counted as zero, so extending by 300 s after an
                                    // earlier 600 s stores 900 s.
                                    getPendingOrderDetail().setPrepTimeExt(seconds + (getPendingOrderDetail().getExtendedPrepTime() != null ? getPendingOrderDetail().getExtendedPrepTime() : 0L));
                                    postResult(true, mJobId.toString());
                                }
                            } catch (Exception e) {
                                // A malformed body or a missing detail reaches onError and is
                                // reported with the exception message.
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same error-body handling as the capacity change: description first,
                            // then code, else the exception message.
                            if (e instanceof HttpException) {
                                String error = e.getMessage();
                                try {
                                    HttpException exception = (HttpException) e;
                                    ErrorApiResponse errorResponse = getGson(PendingOrderDetailViewModel.this).fromJson(exception.response().errorBody().string(), ErrorApiResponse.class);
                                    if (errorResponse.getErrorCode() != null || errorResponse.getErrorDesc() != null) {
                                        error = errorResponse.getErrorDesc() != null ? errorResponse.getErrorDesc() : errorResponse.getErrorCode().toString();
                                    }
                                } catch (Exception ex) {
                                    error = ex.getMessage();
                                }
                                postResult(false, error);
                            } else {
                                postResult(false, e.getMessage());
                            }
                        }
                        // The extension event is sent only on success and before the result is
                        // posted, using the duration and prep time given to extendPrepTime.
                        public final void postResult(boolean success, String message) {
                            if (success)
                                logPrepTimeExtension(mJobId, seconds, prepTime);
                            prepTimeExtendLiveData.postValue(Pair.create(success, message));
                        }
                    })
        );
    }

    /**
     * Sends a merchant_cancel event with the item names, count, a preparation label derived from
     * the order status, and the reason, with null sent as an empty string.
     */
    public void logMerchantCancel(int jobId, List<OrderItem> orderItems, int status, String cancelReason){
        String[] items = getItemNames(orderItems);
        String orderPreparationStatus = null;
        // Status 2 maps to Cancel_Preparing and statuses 4 and 7 to Cancel_Ready_for_Pickup; any
        // other status leaves the label null.
        switch (status){
            case 2:
                orderPreparationStatus = "Cancel_Preparing";
                break;
            case 4:
            case 7:
                orderPreparationStatus = "Cancel_Ready_for_Pickup";
                break;
        }
        cancelReason = cancelReason == null ? "" : cancelReason;
        try {
            CleverTapManager.getInstance().newEvent("merchant_cancel")
                    .addMerchantId()
                    .addMerchantName()
                    .put("order_id", jobId)
                    .put("item_name", items)
                    .put("item_count", orderItems.size())
                    .put("order_status", orderPreparationStatus)
                    .put("cancel_reason", cancelReason)
                    .sendAndFlush();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Sends a merchant_reject event marked as a manual rejection, with a null reason sent as an
     * empty string.
     */
    public void logMerchantReject(int jobId, List<OrderItem> orderItems, String rejectReason){
        String[] items = getItemNames(orderItems);
        rejectReason = rejectReason == null ? "" : rejectReason;
        try {
            CleverTapManager.getInstance().newEvent("merchant_reject")
                    .addMerchantId()
                    .addMerchantName()
                    .put("order_id", jobId)
                    .put("item_name", items)
                    .put("item_count", orderItems.size())
                    .put("reject_reason", rejectReason)
                    .put("rejection_method", "Manually")
                    .sendAndFlush();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Sends the amend-value setting and reports through the order update LiveData; on success the
     * stored detail and the local amend flag both take the new value.
     */
    public void setPriceUpdate(boolean amendValue,int mJobID) {
        compositeDisposable.add(
                mPendingOrdersRepository.loadOrdersSummary(mJobID,amendValue)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody cdnResponse) {
                                // The body is not read, so any successful response counts as
                                // accepted, and the success message is the job id as text.
                                try {
                                    getPendingOrderDetail().setOrderTotalUpdatable(amendValue);
                                    mAmendValueState = amendValue;
                                    postResult(true, String.valueOf(mJobID));
                                } catch (Exception e) {
                                    onError(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // HTTP errors use the error body's description, then its code,
                                // then the exception message, like the other update calls.
                                if (e instanceof HttpException) {
                                    String error = e.getMessage();
                                    try {
                                        HttpException exception = (HttpException) e;
                                        ErrorApiResponse errorResponse = getGson(PendingOrderDetailViewModel.this).fromJson(exception.response().errorBody().string(), ErrorApiResponse.class);
                                        if (errorResponse.getErrorCode() != null || errorResponse.getErrorDesc() != null) {
                                            error = errorResponse.getErrorDesc() != null ? errorResponse.getErrorDesc() : errorResponse.getErrorCode().toString();
                                        }
                                    } catch (Exception ex) {
                                        error = ex.getMessage();
                                    }
                                    postResult(false, error);
                                } else {
                                    postResult(false, e.getMessage());
                                }
                            }
                            public final void postResult(boolean success, String message) {
                                orderUpdateState.postValue(Pair.create(success, message));
                            }
                        })

                );
    }


    /**
     * Sets the custom-order flag from the stored job data; with no detail or no job data the
     * exception is logged and the flag keeps its previous value.
     */
    public void checkCustomOrder()
    {
        try{
            if(getPendingOrderDetail().getJobData().isCustom())
                mCustomOrderState = true;
            else
                mCustomOrderState = false;

        }catch (Exception e){
            Logger.logError(e);
        }
    }

    /**
     * Sets the amend flag from the stored detail; with no detail the exception is logged and the
     * flag keeps its previous value.
     */
    public void checkAmendValue()
    {
       try{
           if(getPendingOrderDetail().isOrderTotalUpdatable())
               mAmendValueState = true;
           else
               mAmendValueState = false;

       }catch (Exception e){
           Logger.logError(e);
       }
    }

    public void setRejecting(Boolean value) {
        this.isRejectButtonClicked.setValue(value);
    }

    /**
     * Sets the order state that getCancelReasons filters by, so it must run before the first call
     * to that method.
     */
    public void setOrderStatus(Integer value) {
        this.orderDetailStates.setValue(value);
    }

    /**
     * Loads the detail for a job and publishes the API response on the main thread; failures are
     * published as a response wrapping an ErrorApiResponse.
     */
    @SuppressLint("CheckResult")
    public void setJobId(Integer jobId) {
        DisposableSingleObserver fetchOrderDetailDisposable = mPendingOrdersRepository.fetchPendingOrderDetail(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PendingOrderDetailApiResponse>() {
                    @Override
                    public void onSuccess(PendingOrderDetailApiResponse response) {
                        try {
                            // The detail is stored and the flags are derived before the response
                            // is posted, so observers reacting to it already see the updated
                            // flags.
                            pod = response.getData();
                            if (pod != null) {
                                checkCustomOrder();
                                checkAmendValue();
                                // Missing job data is logged but the response is still posted, so
                                // later reads of job data must expect null.
                                if (pod.getJobData() == null)
                                    Logger.logError(new NullPointerException("job_data is null for pending job " + String.valueOf(jobId)));
                                pendingOrderDetailApiResponseMutableLiveData.postValue(response);
                            } else {
                                // A response without data goes through onError, which publishes it
                                // with code -1 and the NullPointerException message.
                                onError(new NullPointerException("Field data unavailable for JobID " + String.valueOf(jobId)));
                            }
                        }catch (Exception e){
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            try {
                                // The repository parses the HTTP error body; if reading or parsing
                                // fails, nothing is posted and only the throwable is logged.
                                ErrorApiResponse errorResponse = mPendingOrdersRepository.parseError(((HttpException) throwable).response().errorBody().string());
                                pendingOrderDetailApiResponseMutableLiveData.postValue(new PendingOrderDetailApiResponse(errorResponse));
                            } catch (Exception e) {
                                Logger.logError(throwable);
                            }
                        }else {
                            pendingOrderDetailApiResponseMutableLiveData.postValue(new PendingOrderDetailApiResponse(new ErrorApiResponse(-1, throwable.getMessage())));
                        }
                        Logger.logError(throwable);
                    }
                });
        compositeDisposable.add(fetchOrderDetailDisposable);
    }

    /**
     * Sends a driver temperature and reports (success, value) on the main thread, where postResult
     * can use setValue directly.
     */
    public void updateDriverTemperature(Long id, String temperature) {
        compositeDisposable.add(
                mPendingOrdersRepository.updateOrderStatus(id, temperature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody response) {
                            try {
                                ErrorApiResponse model = getGson(PendingOrderDetailViewModel.this).fromJson(response.string(), ErrorApiResponse.class);
                                if (model.getErrorCode() != null || model.getErrorDesc() != null) {
                                    // Unlike the other update calls, the error code is preferred
                                    // over the description here, so code 409 with "Busy" reports
                                    // "409".
                                    postResult(false, model.getErrorCode() != null ? model.getErrorCode().toString() : model.getErrorDesc());
                                } else {
                                    // On success the message is the temperature that was sent, not
                                    // anything read from the response.
                                    postResult(true, temperature);
                                }
                            } catch (Exception e) {
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, including HTTP errors, reports only the exception
                            // message without reading an error body.
                            postResult(false, e.getMessage());
                        }
                        public final void postResult(boolean success, String temperature){
                            getDriverTemperatureState().setValue(Pair.create(success, temperature));
                        }
                    })
        );
    }

    public MutableLiveData<Pair<Boolean, String>> getDriverTemperatureState() {
        return driverTemperatureLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every pending request so no callback updates LiveData or pod after the
        // ViewModel is gone; clear still allows new subscriptions to be added.
        compositeDisposable.clear();
    }

    /**
     * Adds item names as a JSON array string and the item count from the stored pod; it throws
     * when no detail or job data is loaded, and its callers catch that.
     */
    public final void addItemsToEvent(CleverTapManager.AnalyticsEvent event) throws Exception {
        JobData jobData = getPendingOrderDetail().getJobData();
        JSONArray all_items = new JSONArray();
        for (OrderItem key : jobData.getOrderItems()) {
            all_items.put(key.getName());
        }
        event.put("item_names", all_items.toString())
                .put("item_count", jobData.getOrderItems().size());
    }

    public static PendingOrderDetail getPod(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.pod;
    }

    /**
     * Returns the value just stored, so a caller can assign and read in one expression.
     */
    public static PendingOrderDetail setPod(PendingOrderDetailViewModel pendingOrderDetailViewModel, PendingOrderDetail pod) {
        pendingOrderDetailViewModel.pod = pod;
        return pendingOrderDetailViewModel.pod;
    }

    public static MutableLiveData getPendingOrderDetailApiResponseLiveData(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.pendingOrderDetailApiResponseMutableLiveData;
    }

    public static MutableLiveData getPrepTimeExtendData(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.prepTimeExtendLiveData;
    }

    public static MutableLiveData getCapacityChangeState(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.mCapacityChangeState;
    }

    /**
     * Overwrites the amend flag directly, without the server call setPriceUpdate makes, and
     * returns the value set.
     */
    public static boolean setAmendValueState(PendingOrderDetailViewModel pendingOrderDetailViewModel, boolean amendValue) {
        pendingOrderDetailViewModel.mAmendValueState = amendValue;
        return amendValue;
    }

    public static MutableLiveData getOrderUpdateState(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.orderUpdateState;
    }

    public static PendingOrderRepository getPendingOrdersRepository(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.mPendingOrdersRepository;
    }

    /**
     * Returned as a raw HashMap, so callers cast the values to String, as the reject analytics
     * lookup does.
     */
    public static HashMap getRejectReasonsIdWiseDesc(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.rejectReasonsIdWiseDesc;
    }

    public static SingleEventLiveData getHasOrderStatusChanged(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.hasOrderStatusChanged;
    }

    public static SingleEventLiveData getOrderStatusChangedErrorMessage(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.orderStatusChangedErrorMessage;
    }

    public static MutableLiveData getRejectReasonsListData(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.rejectReasonsListMutableLiveData;
    }

    public static SingleEventLiveData getRejectReasonsFailed(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.isRejectReasonsFailed;
    }

    public static Gson getGson(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.mGson;
    }

    public static MutableLiveData getDriverTemperatureLiveData(PendingOrderDetailViewModel pendingOrderDetailViewModel) {
        return pendingOrderDetailViewModel.driverTemperatureLiveData;
    }
}
