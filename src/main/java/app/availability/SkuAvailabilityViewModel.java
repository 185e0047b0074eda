/*
 * Tracks the availability status of a list of order items and their option values, keyed by SKU
 * id. setItems must be called first: it creates the maps, collects every item and option-value id
 * on an io thread, fetches their details from SkuService and copies each status onto the items,
 * reporting through the fetch LiveData. updateSkuStatus then records a local edit in a pending map
 * and reapplies all pending statuses to the items, and saveChanges sends the pending products to
 * the service. The two maps are shared between background callbacks and callers, so getSkuState,
 * hasPendingChanges, saveChanges and the update callback lock the view model while using them.
 */
package app.availability;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.AnalyticsManager;
import app.product.ActionResult;
import app.product.Product;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.OrderOption;
import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;
import com.melrara.merchant.data.model.sku.SkusDetailApiResponse;
import com.melrara.merchant.data.model.sku.SkusStatusUpdateApiResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import log.Logger;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import sku.SkuService;

public class SkuAvailabilityViewModel extends ViewModel
{
    private final SkuService skuRepository;
    private final CompositeDisposable compositeDisposable;
    /**
     * The caller's own list is kept, so statuses are written straight onto the caller's OrderItem
     * and option-value objects.
     */
    private List<OrderItem> mItemList;
    /**
     * Keys are every item id and option-value id; each value stays null until the fetched product
     * detail for that id is merged in.
     */
    private HashMap<String, Product> skus;
    /**
     * Pending edits keyed by SKU id; a second edit to the same id replaces the first, so only the
     * latest product per id is sent on save.
     */
    private HashMap<String, Product> skuStatesChanges;

    /**
     * Codes posted on all three LiveData streams: 1 on success, 2 on failure.
     */
    public final int SUCCESS = 1;
    public final int ERROR = 2;

    private MutableLiveData<Integer> skuStatusFetchLiveData = new MutableLiveData<>();

    public SkuAvailabilityViewModel(SkuService skuRepository)
    {
        this.skuRepository = skuRepository;
        compositeDisposable = new CompositeDisposable();
    }

    public LiveData<Integer> getSkuStatusFetchLiveData()
    {
        return skuStatusFetchLiveData;
    }

    public LiveData<Integer> getSkuStatusUpdateLiveData()
    {
        return skuStatusUpdateLiveData;
    }

    public MutableLiveData<Integer> getSaveChangesLiveData()
    {
        return saveChangesLiveData;
    }

    private MutableLiveData<Integer> skuStatusUpdateLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> saveChangesLiveData = new MutableLiveData<>();

    public List<OrderItem> getItemList()
    {
        return mItemList;
    }

    /**
     * Returns null for an id whose details have not arrived or were absent from the response.
     */
    public synchronized Product getSkuState(String remoteItemId)
    {
        return skus.get(remoteItemId);
    }

    private void trackItemEdits(Product[] skus) {

        // Analytics failures are logged and swallowed, so tracking never changes the save result
        // posted right after it.
        try {

            for(Product sku: skus) {
                // One item_edit event per saved product, carrying the status it was saved with.
                AnalyticsManager.getInstance().newEvent("item_edit").addMerchantId().addMerchantName()
                        .put("item_name", sku.getName())
                        .put("item_id", sku.getId())
                        .put("updated_itemStatus", sku.getStatus())
                        .put("path", "Change Availability")
                        .put("individually_sellable", sku.isIndividuallySellable())
                        .send();
            }
            AnalyticsManager.getInstance().flush();

        }catch (Exception e) {
           Logger.d(e);
        }

    }

    private void trackEditAvailLoaded() {
        try {

            AnalyticsManager.getInstance().newEvent("edit_avail_loaded").addMerchantId().addMerchantName().send();

        }catch (Exception e) {
            Logger.d(e);
        }

    }

    public synchronized boolean hasPendingChanges()
    {
        return !skuStatesChanges.isEmpty();
    }

    private void populateSkuMap()
    {
        try
        {
            // Only keys matter here; they become the ids sent to getSkusDetail. Repeated ids
            // collapse into one key, so each id is requested once. If an exception stops the loop,
            // the ids gathered so far are still fetched.
            for (OrderItem item : mItemList)
            {
                skus.put(item.getItemId(), null);

                List<OrderOption> options = item.getOrderOptions();

                if (options == null || options.isEmpty()) {
                    continue;
                }

                for (OrderOption option : options) {

                    List<OrderOptionsValues> optionsValues = option.getOrderOptionsValues();

                    if (optionsValues == null || optionsValues.isEmpty()) {
                        continue;
                    }

                    for (OrderOptionsValues optionsValue : optionsValues) {
                        skus.put(optionsValue.getValueId(), null);
                    }
                }
            }
        }catch (Exception e)
        {
            Logger.d(e);
        }

    }


    public synchronized void saveChanges()
    {
        //changes not applied
        if(skuStatesChanges.isEmpty())
        {
            // setValue delivers on the calling thread, so this early return needs saveChanges to
            // be called from the main thread, as LiveData.setValue requires.
            saveChangesLiveData.setValue(SUCCESS);
            return;
        }

        // Snapshot of the pending products; the same array is sent to the service and later used
        // for the analytics events.
        Product[] skus = skuStatesChanges.values().toArray(new Product[0]);

        compositeDisposable.add(
                skuRepository.updateSkusStatus(skus)
                .subscribeOn(Schedulers.io())
                .doOnError(Logger::d)
                .subscribeWith(new DisposableSingleObserver<SkusStatusUpdateApiResponse>()
                {
                    @Override
                    public void onSuccess(SkusStatusUpdateApiResponse data)
                    {
                        List<ActionResult> results = data.getSkuStatusList();

                        // A missing or empty result list counts as a failed save.
                        if (results == null || results.isEmpty())
                        {
                            handleResult(false);
                            return;
                        }


                        // One failed result fails the whole save: with three results and one
                        // failure, ERROR is posted and no item_edit events are sent.
                        for(ActionResult result: results) {
                            if(!result.isSuccess()) {
                                handleResult(false);
                                return;
                            }
                        }

                        handleResult(true);
                    }

                    private void handleResult(boolean isSuccess) {

                        if(isSuccess) {
                            trackItemEdits(skus);
                        }

                        // postValue is used because this callback runs on the io thread.
                        saveChangesLiveData.postValue(isSuccess ? SUCCESS : ERROR);

                    }


                    @Override
                    public void onError(Throwable error)
                    {
                        Logger.d(error);
                        handleResult(false);
                    }
                })
        );

    }


    private boolean mergeSkuStates(List<Product> productList)
    {

        try {

            //merge product detail to sku
            for(Product product: productList) {
                // Appending "" turns the product id into its string form so it matches the string
                // keys collected from the items.
                skus.put(product.getId()+ "", product);
            }

            //apply sku state changes
            applySkuStatesToItems();

            return true;

        }catch (Exception e)
        {
            // Any failure here, including a missing product in applySkuStatesToItems, makes the
            // fetch report ERROR.
            Logger.d(e);
            return false;
        }

    }


    private void applySkuStatesToItems() throws Exception
    {

        for (OrderItem item : mItemList)
        {
            // Every item id and option-value id must have a product in skus after the merge; if
            // the response lacked one, get returns null, getStatus throws, and mergeSkuStates
            // reports the failure.
            item.setSkuStatus(skus.get(item.getItemId()).getStatus());

            List<OrderOption> options = item.getOrderOptions();

            if (options == null || options.isEmpty()) {
                continue;
            }

            for (OrderOption option : options) {

                List<OrderOptionsValues> optionsValues = option.getOrderOptionsValues();

                if (optionsValues == null || optionsValues.isEmpty()) {
                    continue;
                }

                for (OrderOptionsValues optionsValue : optionsValues) {
                    optionsValue.setSkuStatus(skus.get(optionsValue.getValueId()).getStatus());
                }
            }
        }

    }


    private boolean applyStatusChanges()
    {
        try
        {
            // Each pending change scans every item and option value, so an id that matches both an
            // item and an option value updates both.
            for(Map.Entry<String, Product> skuState : skuStatesChanges.entrySet())
            {
                String key = skuState.getKey();
                int updatedStatus = skuState.getValue().getStatus();

                for (OrderItem item : mItemList)
                {

                    //update item
                    if (item.getItemId().equals(key))
                    {
                        item.setSkuStatus(updatedStatus);
                    }

                    List<OrderOption> options = item.getOrderOptions();
                    // Only null lists are skipped; an empty list simply runs no iterations.
                    if (options == null) {
                        continue;
                    }

                    //update options
                    for (OrderOption option : options)
                    {
                        List<OrderOptionsValues> optionsValues = option.getOrderOptionsValues();
                        if (optionsValues == null) {
                            continue;
                        }

                        //update option values
                        for (OrderOptionsValues optionsValue : optionsValues)
                        {
                            if (optionsValue.getValueId().equals(key)) {
                                optionsValue.setSkuStatus(updatedStatus);
                            }
                        }
                    }
                }
            }
            return true;
        }catch (Exception e)
        {
            Logger.d(e);
            return false;
        }

    }


    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Replacing the LiveData instances means observers of the old ones receive nothing
        // further.
        skuStatusFetchLiveData = new MutableLiveData<>();
        skuStatusUpdateLiveData = new MutableLiveData<>();
        saveChangesLiveData = new MutableLiveData<>();
        // With the maps nulled, setItems must run again before any other method uses them.
        skus = null;
        skuStatesChanges = null;
        // clear disposes pending requests but keeps the composite usable, so later subscriptions
        // can still be added.
        compositeDisposable.clear();
    }

    /**
     * Lets the owning fragment drop this view model's state and subscriptions; see onCleared.
     */
    public void release()
    {
        onCleared();
    }

    public void updateSkuStatus(String skuId,  int updatedStatus)
    {

        // The Single only moves the edit onto the computation scheduler; it emits immediately.
        compositeDisposable.add(
                Single.create(emitter -> emitter.onSuccess(true))
                        .subscribeOn(Schedulers.computation())
                        .doOnError(Logger::d)
                        .subscribeWith(new DisposableSingleObserver<Object>()
                        {
                            @Override
                            public void onError(Throwable error)
                            {
                                Logger.d(error);
                                handleResult(false);
                            }

                            @Override
                            public void onSuccess(Object data)
                            {
                                // Same monitor as getSkuState and saveChanges, so a save snapshot
                                // never sees a half-applied edit.
                                synchronized (SkuAvailabilityViewModel.this)
                                {
                                    //update skuState
                                    Product productSku = skus.get(skuId);
                                    // Mutates the Product held in skus itself; the same object is
                                    // then placed in skuStatesChanges, so both maps share it.
                                    productSku.setStatus(updatedStatus);

                                    //update skuStatesChanges
                                    skuStatesChanges.put(skuId, productSku);

                                    //apply status changes
                                    handleResult(applyStatusChanges());
                                }
                            }

                            private void handleResult(boolean operationSuccessful)
                            {
                                // Posted from the computation thread, hence postValue.
                                skuStatusUpdateLiveData.postValue(
                                        operationSuccessful ? SUCCESS : ERROR);
                            }
                        })
        );

    }

    public void setItems(List<OrderItem> mItemList)
    {
        // Fresh maps discard any previous fetch results and unsaved edits.
        this.mItemList = mItemList;
        skus = new HashMap<>();
        skuStatesChanges = new HashMap<>();

        // Both steps run on the io thread, in this order, because fetchSkuDetails reads the ids
        // that populateSkuMap puts into skus.
        compositeDisposable.add(
                Single.create(emitter -> emitter.onSuccess(true))
                        .subscribeOn(Schedulers.io())
                        .doOnError(Logger::d)
                        .subscribeWith(new DisposableSingleObserver<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                //pupulate skuMap
                                populateSkuMap();
                                //fetch sku details
                                fetchSkuDetails();
                            }

                            @Override
                            public void onError(Throwable error) {
                                Logger.d(error);
                            }
                        })
        );

    }

    private void fetchSkuDetails() {
        // Snapshot of the keys taken before the request, while their values are still null
        // placeholders.
        String[] skuIds = skus.keySet().toArray(new String[0]);
        compositeDisposable.add(skuRepository.getSkusDetail(skuIds)
                .subscribeOn(Schedulers.io())
                .doOnError(Logger::d)
                .subscribeWith(new DisposableSingleObserver<SkusDetailApiResponse>() {
                    @Override
                    public void onSuccess(SkusDetailApiResponse response) {

                        // A null list is turned into an error, using the service's description
                        // when present, and routed through onError so ERROR is posted.
                        if(response.getSkuList()==null) {

                            if(response.getError()!=null) {
                                onError(new Exception(response.getError().getErrorDesc()));
                            } else {
                                onError(new NullPointerException("data null in SkusDetailApiResponse"));
                            }

                            return;
                        }

                        handleResult(mergeSkuStates(response.getSkuList()));
                    }

                    private void handleResult(boolean isSuccess) {
                        if(isSuccess) {

                            // The loaded event is sent only after a successful merge.
                            trackEditAvailLoaded();

                        }
                        skuStatusFetchLiveData.postValue(isSuccess ? SUCCESS : ERROR);
                    }

                    @Override
                    public void onError(Throwable error)
                    {
                        Logger.d(error);
                        handleResult(false);
                    }
                })
        );
    }

}
