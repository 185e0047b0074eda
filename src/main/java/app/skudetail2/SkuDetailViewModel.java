/*
 * Loads one SKU's detail through SkuService, changes merchant status for one or many SKUs, and
 * replays cached status edits, reporting to the UI through two LiveData values. fetchSkuDetail
 * stores the loaded detail and indexes its option SKUs by id. changeSkusStatus and
 * applySessionStatuses then update that stored detail, the indexed SKUs and the StatusUpdateCache
 * set through setSession. The work runs on RxJava io or computation threads without switching
 * back, so results are delivered with postValue. The status LiveData carries a success count, -1
 * on failure, or -2 after a replay.
 */
package app.skudetail2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.format.DateUtil;
import app.product.StatusUpdateCache;
import app.response.StatusResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetail;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetailPayload;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import log.Logger;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import sku.SkuService;

import sku3.SkuItem;

import app.sku.AvailableTime;
import optionmodel.SkuOption;
import skuinfo.TimeSlot;

import app.common.CleverTapManager;

public class SkuDetailViewModel extends ViewModel {
    /**
     * Public so the members injector can assign it; it stays null until injected, and every fetch
     * or status call dereferences it.
     */
    public SkuService skuRepository;
    private SkuDetail detail;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final MutableLiveData<SkuDetail> skuDetailMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> skuStatusUpdateMutableLiveData = new MutableLiveData<>();
    /**
     * Option SKUs of the loaded detail, keyed by SKU id; replaced with an empty array at the start
     * of each fetch and filled when the response arrives.
     */
    private SparseArray<SkuItem> optionSkus;
    /**
     * Set through setSession; each successful status change writes into it, so it is expected to
     * be set before status results come back.
     */
    private StatusUpdateCache session;

    @Override
    public void onCleared() {
        // Disposes the pending requests so their observers stop receiving results, then drops the
        // references this model holds.
        compositeDisposable.clear();
        detail = null;
        session = null;
        optionSkus = null;
    }

    public LiveData<SkuDetail> getSkuDetailLiveData() {
        return skuDetailMutableLiveData;
    }

    public MutableLiveData<Integer> getSkuStatusUpdateLiveData() {
        return skuStatusUpdateMutableLiveData;
    }

    public void changeSkuStatus(SkuItem skuItem, int status) {

        // Wraps a single item in a SparseArray keyed by its id so it goes through the batch path;
        // for example, item 42 becomes {42: item}.
        SparseArray<SkuItem> skusStatus = new SparseArray<>();
        skusStatus.put(skuItem.getId(), skuItem);
        changeSkusStatus(skusStatus, status);
    }

    public final void changeSkusStatus(SparseArray<SkuItem> skusStatus, final int status) {
        // No observeOn is applied, so the observer runs on an io thread; that is why results go
        // out through postValue rather than setValue.
        compositeDisposable.add(skuRepository
                .updateSkuStatus(skusStatus, status)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<SkuStatusChangeApiResponse>() {

                    private void postResult(int value) {
                        skuStatusUpdateMutableLiveData.postValue(value);
                    }

                    @Override
                    public void onSuccess(SkuStatusChangeApiResponse responses) {
                        List<StatusResponse> results = responses.getResults();
                        if (results != null && !results.isEmpty()) {
                            int successCount = 0;
                            // Results that failed, or whose id is not among the items sent, are
                            // skipped and not counted; sending 3 items and getting 2 successes
                            // logs 2 out of 3 and posts 2.
                            for (StatusResponse res : results) {
                                if (!res.getIsSuccess())
                                    continue;
                                SkuItem skuItem = skusStatus.get(res.getId());
                                if (skuItem == null)
                                    continue;
                                successCount++;
                                // Tracking runs before setMerchantStatus so that the event records
                                // the item's previous status next to the new one.
                                trackItemEdit(skuItem, status);
                                skuItem.setMerchantStatus(status);
                                // Assumes fetchSkuDetail has already stored a detail; when the
                                // changed item is the detail itself, the detail's status is kept
                                // in step.
                                if (detail.getId() == skuItem.getId()) {
                                    detail.setMerchantStatus(status);
                                }
                                // Records the new status in the shared cache so
                                // applySessionStatuses can reapply it to a detail loaded later.
                                session.addStatusUpdate(skuItem.getId(), status);
                            }
                            if (successCount > 0) {
                                Logger.e("Changed the status of " + successCount + " out of " + skusStatus.size() + " skus to " + status);
                                CleverTapManager.getInstance().flush();
                            }
                            // Zero is posted when results came back but none succeeded or matched,
                            // which is distinct from the -1 failure value.
                            postResult(successCount);
                            return;
                        }


                        // A null or empty results list is treated as a failure and reported
                        // through onError, which posts -1.
                        onError(new Exception("empty data in sku status change response"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e);
                        postResult(-1);
                    }
                }));
    }

    public void fetchSkuDetail(int skuId) {
        // Reset before the request so SKUs from a previous detail are not mixed in; until the
        // response arrives, applySessionStatuses finds nothing here.
        optionSkus = new SparseArray<>();
        compositeDisposable.add(skuRepository
                .getSkuDetail(skuId)
                .subscribeOn(Schedulers.io())
                .doOnError(Logger::d)
                .subscribeWith(new DisposableSingleObserver<ApiResponsePayload<SkuDetailPayload>>() {

                    private void postResult(SkuDetail result) {
                        skuDetailMutableLiveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(ApiResponsePayload<SkuDetailPayload> responsePayload) {
                        SkuDetailPayload payload = responsePayload.getPayload();
                        if (payload == null) {
                            onError(new NullPointerException("SkuDetailPayload is null"));
                            return;
                        }
                        final SkuDetail result = payload.getSkuDetail();
                        if (result == null) {
                            onError(new NullPointerException("SkuDetail is null"));
                            return;
                        }
                        // Stored before posting so that getSkuDetail, getAvailabilityText and
                        // status changes see the same object observers receive; on error the
                        // previous detail is kept.
                        detail = result;
                        if (result.getOptions() != null
                                && result.getOptions().getOptionList() != null
                                && !result.getOptions().getOptionList().isEmpty()) {
                            List<SkuOption> skuOptions = result
                                    .getOptions()
                                    .getOptionList();
                            for (SkuOption skuOption : skuOptions) {
                                List<SkuItem> skuItemList = skuOption.getSkus();
                                if (skuItemList == null || skuItemList.isEmpty()) {
                                    continue;
                                }
                                // A SKU id that appears under two options keeps the later item,
                                // since put overwrites the earlier one.
                                for (SkuItem skuItem : skuItemList) {
                                    optionSkus.put(skuItem.getId(), skuItem);
                                }
                            }
                        }

                        postResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e);
                        // A failure is posted as a fresh SkuDetail carrying an ErrorApiResponse
                        // with code -1 and the exception text, so observers must check its error
                        // field rather than expect null.
                        SkuDetail result = new SkuDetail();
                        result.setError(new ErrorApiResponse(-1, e.toString()));
                        postResult(result);
                    }
                }));
    }

    public String getAvailabilityText() {
        // Requires a loaded detail; a detail that is not marked timely available yields N/A
        // without its time slots being read.
        if (!detail.isTimelyAvailable()) {
            return "N/A";
        }
        List<AvailableTime> availableTimes = detail.getAvailableTimes();
        try {
            StringBuilder builder = new StringBuilder("Following are the item availability time slots.\n\n");
            DateFormat f1 = new SimpleDateFormat("HH:mm"); // 24 hr format
            DateFormat f2 = new SimpleDateFormat("hh:mm aa"); // 12 hr format
            for (int i = 0; i < availableTimes.size(); i++) {
                AvailableTime availableTime = availableTimes.get(i);
                builder.append(DateUtil.getInstance().capitalizeWords(availableTime.getDay(), false)).append("\n");
                boolean isLast = i == availableTimes.size() - 1;
                for (int j = 0; j < availableTime.getTimeSlots().size(); j++) {
                    TimeSlot slot = availableTime.getTimeSlots().get(j);
                    // Each slot time is parsed as 24-hour HH:mm and reformatted as 12-hour time;
                    // in an English locale, a start of 13:30 and an end of 17:00 become 01:30 PM -
                    // 05:00 PM.
                    builder.append(f2.format(f1.parse(slot.getStartTime())))
                            .append(" - ").append(f2.format(f1.parse(slot.getEndTime())));
                    // Slots within one day are separated by a single newline and days by a blank
                    // line, and nothing follows the last slot of the last day; a day with no slots
                    // gets only its name line.
                    if (j != availableTime.getTimeSlots().size() - 1) {
                        builder.append("\n");
                    } else {
                        builder.append(isLast ? "" : "\n\n");
                    }
                }
            }
            return builder.toString();
        } catch (Exception e) {
            Logger.d(e);
        }
        // Any parse or null failure inside the loop discards the partial text and falls through to
        // this fixed message.
        return "Oops! Something went wrong.";
    }

    public SkuDetail getSkuDetail() {
        return detail;
    }

    public final void trackItemEdit(SkuItem skuItem, int updatedItemStatus) {
        // A null item is ignored, and analytics exceptions are caught and logged so they do not
        // interrupt the status loop that calls this method.
        if (skuItem == null)
            return;

        try {
            CleverTapManager.getInstance().newEvent("item_edit")
                    .addMerchantId()
                    .addMerchantName()
                    .put("item_id", skuItem.getId())
                    .put("item_name", skuItem.getName())
                    .put("previous_itemStatus", skuItem.getMerchantStatus())
                    .put("updated_itemStatus", updatedItemStatus)
                    .put("path", "Menu Manager")
                    .put("individually_sellable", skuItem.isIndividuallySellable())
                    .send();
        } catch (Exception e) {
            Logger.d(e);
        }

    }

    public void setSession(StatusUpdateCache session) {
        this.session = session;
    }

    /**
     * Applies the cached status updates to the loaded detail and its option skus,
     * then posts -2 (or -1 on error) to the status update live data.
     */
    public void applySessionStatuses() {
        // Nothing is scheduled and nothing is posted when there is no session or the session has
        // no cached updates.
        if (session != null && session.getStatusUpdates() != null && session.getStatusUpdates().size() >= 1) {
            // Single.just serves only to move the replay onto a computation thread; the emitted
            // object itself is ignored.
            compositeDisposable.add(Single
                    .just(new Object())
                    .subscribeOn(Schedulers.computation())
                    .subscribeWith(new DisposableSingleObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            Logger.d(e);
                            skuStatusUpdateMutableLiveData.postValue(-1);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            SparseIntArray statusUpdates = session.getStatusUpdates();
                            for (int i = 0; i < statusUpdates.size(); i++) {
                                int key = statusUpdates.keyAt(i);
                                // get(key) returns the status at index i; a cache holding {42: 1}
                                // sets status 1 on the detail if its id is 42, and on option SKU
                                // 42 if that SKU is indexed.
                                int status = statusUpdates.get(key);
                                if (detail.getId() == key) {
                                    detail.setMerchantStatus(status);
                                }
                                if (optionSkus != null) {
                                    SkuItem skuItem = optionSkus.get(key);
                                    if (skuItem != null) {
                                        skuItem.setMerchantStatus(status);
                                    }
                                }
                            }
                            // -2 tells observers that the cached statuses were reapplied, which
                            // sets it apart from a success count and from the -1 failure value.
                            skuStatusUpdateMutableLiveData.postValue(-2);
                        }
                    }));
        }
    }
}
