/*
 * Holds the state behind a paged SKU list: refreshSkuList rebuilds the paging LiveData from the
 * current filter and announces each rebuild through a subject, while selection, bulk status
 * changes, category loading and cached status updates work on the skus list supplied through
 * setSkus. Status outcomes reach the UI through one integer LiveData: a success count, -1 for
 * failure, or -2 after cached statuses are applied. skuRepository must be set before loading,
 * refreshing or updating, and every subscription lives in compositeDisposable, so after onCleared
 * further work is dropped.
 */
package app.skus;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;

import app.common.CleverTapManager;
import app.model2.CategoryList;
import app.product.StatusUpdateCache;
import app.response.StatusResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import log.Logger;

import sku.SkuService;
import sku2.SkuPagingSource;
import sku3.SkuFilter;
import sku3.SkuItem;

public class SkuListViewModel extends ViewModel {
    /**
     * Static, so the flag is shared by every instance and outlives a single view model until
     * onCleared resets it.
     */
    private static boolean isSelectionModeEnabled;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<ApiResponsePayload<CategoryList>> categoryListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> skuStatusUpdateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> filtersUpdatedMutableLiveData = new MutableLiveData<>();
    /**
     * Emits the time of each list rebuild; as a PublishSubject it gives a consumer only the
     * rebuilds after it subscribes.
     */
    private final PublishSubject<Long> skuListLoadedSubject = PublishSubject.create();
    public SkuService skuRepository;
    private SkuFilter params;
    /**
     * Set by selectAll and consumed by selectAllSkus once skus arrive; while true, a rebuild also
     * uses the alternate paging config.
     */
    private boolean selectAllState;
    /**
     * Selected items keyed by SKU id; null until the first selection and again after selection
     * mode is turned off.
     */
    private SparseArray<SkuItem> selectedItems;
    private StatusUpdateCache session;
    private LiveData<PagingData<SkuItem>> skuListLiveData;
    private Disposable skuListLoadedConsumer;
    private List<SkuItem> skus;

    public static boolean isSelectionModeEnabled() {
        return isSelectionModeEnabled;
    }

    private PagingSource createDataSource() {
        // Reads params at call time, so each new source the Pager requests uses the filter current
        // at that moment.
        return new SkuPagingSource(skuRepository, params);
    }

    private Object buildSkuList(final Object obj) throws Throwable {
        // Normal loading pages 10 items, prefetches 5 ahead, uses no placeholders and loads 10
        // initially; the returned Object only gives the map step a value to emit.
        this.skuListLiveData = PagingLiveData.getLiveData(new Pager(selectAllState ? new PagingConfig(0) : new PagingConfig(10, 5, false, 10), this::createDataSource));
        return new Object();
    }

    public final void trackItemEdit(SkuItem skuItem, int status) {
        try {
            // Called before the status is set on the item, so previous_itemStatus records the old
            // value; any failure is logged and swallowed so tracking cannot stop a status update
            // loop.
            CleverTapManager.getInstance().newEvent("item_edit").addMerchantId().addMerchantName().put("item_id", skuItem.getId()).put("item_name", skuItem.getName()).put("previous_itemStatus", skuItem.getMerchantStatus()).put("updated_itemStatus", status).put("path", "Menu Manager").put("individually_sellable", skuItem.isIndividuallySellable()).send();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public boolean isSelectAllState() {
        return selectAllState;
    }

    public void notifyFiltersUpdated() {
        this.filtersUpdatedMutableLiveData.postValue(System.currentTimeMillis());
    }

    public void observeSkuListLoaded(Consumer<Long> consumer) {
        Disposable disposable = this.skuListLoadedConsumer;
        // Only one consumer is kept: a live earlier subscription is disposed and dropped from the
        // composite before the new one is added.
        if (!(disposable == null || disposable.isDisposed())) {
            this.skuListLoadedConsumer.dispose();
            this.compositeDisposable.remove(this.skuListLoadedConsumer);
        }
        Disposable retVal = this.skuListLoadedSubject.subscribe(consumer);
        this.skuListLoadedConsumer = retVal;
        this.compositeDisposable.add(retVal);
    }

    public final void selectAllSkus() {
        List<SkuItem> list;
        // Runs only when selection mode is on, select-all was requested and a non-empty list is
        // present; otherwise the request stays pending for the next setSkus.
        if (isSelectionModeEnabled && this.selectAllState && (list = this.skus) != null && !list.isEmpty()) {
            try {
                for (SkuItem skuItem : this.skus) {
                    skuItem.setSelected(true);
                    updateSelectedItem(skuItem);
                }
            } catch (Exception e) {
                Logger.d(e);
            }
            // Cleared even if the loop threw part way, so items before the failure stay selected
            // and select-all is not retried.
            this.selectAllState = false;
        }
    }

    public void setSelectionModeEnabled(boolean enabled) {
        isSelectionModeEnabled = enabled;
        // Turning the mode off drops every selection and unmarks each loaded item; turning it on
        // changes nothing else.
        if (!enabled) {
            this.selectedItems = null;
            try {
                if (this.skus != null && !this.skus.isEmpty()) {
                    for (SkuItem skuItem : this.skus) {
                        skuItem.setSelected(false);
                    }
                }
            } catch (Exception e) {
                Logger.d(e);
            }
        }
    }

    public void setSession(StatusUpdateCache statusUpdateCache) {
        this.session = statusUpdateCache;
    }

    public void updateSelectedItem(SkuItem skuItem) {
        if (this.selectedItems == null) {
            this.selectedItems = new SparseArray<>();
        }
        // Keyed by id, so selecting the same id twice keeps one entry, e.g. id 42 selected twice
        // gives a count of 1.
        if (skuItem.isSelected()) {
            this.selectedItems.put(skuItem.getId(), skuItem);
        } else {
            this.selectedItems.remove(skuItem.getId());
        }
    }

    public void setSkus(List<SkuItem> list) {
        // After onCleared the composite is disposed, so a late list is ignored rather than stored.
        if (!this.compositeDisposable.isDisposed()) {
            this.skus = list;
            selectAllSkus();
        }
    }

    public void applySessionStatuses() {
        StatusUpdateCache statusUpdateCache = this.session;
        // Does nothing unless at least one cached update exists.
        if (statusUpdateCache != null && statusUpdateCache.getStatusUpdates() != null && this.session.getStatusUpdates().size() >= 1) {
            DisposableSingleObserver<Object> observer = new DisposableSingleObserver<Object>() {
                @Override
                public void onSuccess(Object obj) {
                    SparseIntArray statusUpdates = SkuListViewModel.this.session.getStatusUpdates();
                    for (int i = 0; i < statusUpdates.size(); i++) {
                        int keyAt = statusUpdates.keyAt(i);
                        // Each cached id updates only the first SKU with that id; ids absent from
                        // the list are skipped, yet still cleared from the cache below.
                        for (SkuItem skuItem : SkuListViewModel.this.skus) {
                            if (skuItem.getId() == keyAt) {
                                skuItem.setMerchantStatus(statusUpdates.get(keyAt));
                                break;
                            }
                        }
                    }
                    SkuListViewModel.this.session.clearStatusUpdates();
                    // -2 reports that the cached statuses were applied, -1 that applying them failed
                    SkuListViewModel.this.skuStatusUpdateMutableLiveData.postValue(-2);
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.d(throwable);
                    SkuListViewModel.this.skuStatusUpdateMutableLiveData.postValue(-1);
                }
            };
            // The work runs on the computation scheduler and reaches the UI through postValue.
            this.compositeDisposable.add(Single.just(new Object()).subscribeOn(Schedulers.computation()).subscribeWith(observer));
        }
    }

    @Override
    public void onCleared() {
        isSelectionModeEnabled = false;
        this.skuListLoadedConsumer = null;
        this.compositeDisposable.dispose();
        this.selectAllState = false;
        this.selectedItems = null;
        this.skus = null;
        this.session = null;
    }

    public void selectAll() {
        this.selectAllState = true;
    }

    public final void updateSkuStatus(final SparseArray<SkuItem> sparseArray, final int status) {
        this.compositeDisposable.add(this.skuRepository.updateSkuStatus(sparseArray, status).subscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver<SkuStatusChangeApiResponse>() {
            @Override
            public void onSuccess(SkuStatusChangeApiResponse skuStatusChangeApiResponse) {
                List<StatusResponse> results = skuStatusChangeApiResponse.getResults();
                // Counts successful results, e.g. three items with two successes posts 2 and logs
                // "out of 3"; a null or empty result list is routed to onError and posts -1.
                if (results != null && !results.isEmpty()) {
                    int i = 0;
                    for (StatusResponse statusResponse : results) {
                        if (statusResponse.getIsSuccess()) {
                            i++;
                            // Each successful id is looked up in the array that was sent, so
                            // results are matched by id, not by position.
                            SkuItem skuItem = sparseArray.get(statusResponse.getId());
                            SkuListViewModel.this.trackItemEdit(skuItem, status);
                            skuItem.setMerchantStatus(status);
                        }
                    }
                    if (i > 0) {
                        Logger.e("Changed the status of " + i + " out of " + sparseArray.size() + " skus to " + status);
                        // Events are flushed only when at least one status changed; a count of 0
                        // is still posted.
                        CleverTapManager.getInstance().flush();
                    }
                    notifyStatusUpdate(i);
                    return;
                }
                onError(new Exception("empty data in sku status change response"));
            }

            public final void notifyStatusUpdate(int count) {
                SkuListViewModel.this.skuStatusUpdateMutableLiveData.postValue(count);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.d(throwable);
                notifyStatusUpdate(-1);
            }
        }));
    }

    public void updateSelectedStatus(int status) {
        // Sends the live selection array, so successful items are updated in place inside it.
        updateSkuStatus(this.selectedItems, status);
    }

    public void updateSingleSkuStatus(SkuItem skuItem, int status) {
        SparseArray<SkuItem> sparseArray = new SparseArray<>();
        // Wraps one item in an array keyed by its id to reuse the bulk path.
        sparseArray.put(skuItem.getId(), skuItem);
        updateSkuStatus(sparseArray, status);
    }

    public void initParams() {
        this.params = new SkuFilter();
    }

    public void loadCategories() {
        this.compositeDisposable.add(this.skuRepository.getSkuMetadata().subscribeOn(Schedulers.io()).doOnError(Logger::d).subscribeWith(new DisposableSingleObserver<ApiResponsePayload<CategoryList>>() {
            public final void notifyCategoryList(ApiResponsePayload<CategoryList> apiResponsePayload) {
                SkuListViewModel.this.categoryListMutableLiveData.postValue(apiResponsePayload);
            }

            @Override
            public void onSuccess(ApiResponsePayload<CategoryList> apiResponsePayload) {
                // A missing payload or missing category list is treated as a failure.
                if (apiResponsePayload.getPayload() == null) {
                    onError(new NullPointerException("NULL payload in category list response"));
                } else if (apiResponsePayload.getPayload().getCategoryList() == null) {
                    onError(new NullPointerException("NULL data in category list response"));
                } else {
                    notifyCategoryList(apiResponsePayload);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.d(throwable);
                ApiResponsePayload<CategoryList> apiResponsePayload = new ApiResponsePayload<>();
                // Failures are reported as a payload carrying error code 501 and the message, so
                // observers always receive a payload.
                apiResponsePayload.setError(new ErrorApiResponse(501, throwable.getMessage()));
                notifyCategoryList(apiResponsePayload);
            }
        }));
    }

    public void refreshSkuList() {
        // The pager is built on the io thread, then the rebuild time is emitted on the main
        // thread.
        this.compositeDisposable.add(Single.just(new Object()).subscribeOn(Schedulers.io()).map(this::buildSkuList).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                SkuListViewModel.this.skuListLoadedSubject.onNext(Long.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.d(throwable);
                // a negative timestamp marks a failed load
                SkuListViewModel.this.skuListLoadedSubject.onNext(Long.valueOf(-System.currentTimeMillis()));
            }
        }));
    }

    public LiveData<ApiResponsePayload<CategoryList>> getCategoryList() {
        return this.categoryListMutableLiveData;
    }

    public LiveData<Long> getFiltersUpdated() {
        return this.filtersUpdatedMutableLiveData;
    }

    public SkuFilter getParams() {
        // Created lazily, so callers never receive null.
        if (this.params == null) {
            initParams();
        }
        return this.params;
    }

    public int getSelectedItemCount() {
        SparseArray<SkuItem> sparseArray = this.selectedItems;
        // No selection yet counts as zero.
        if (sparseArray == null) {
            return 0;
        }
        return sparseArray.size();
    }

    public LiveData<PagingData<SkuItem>> getSkuListLiveData() {
        // Null until the first refreshSkuList has built the pager.
        return this.skuListLiveData;
    }

    public LiveData<Integer> getSkuStatusUpdateLiveData() {
        return this.skuStatusUpdateMutableLiveData;
    }

}
