/*
 * Loads finance transactions page by page for the Paging library from MerchantApiImpl, fifteen per
 * request, optionally with a pair of filter values. loadInitial asks for page 1, and loadAfter
 * asks for the key the previous result handed back. The first optional entry of each reply carries
 * pagination, whose next page becomes the following key. Both loads choose the filtered or plain
 * API call by whether filterParams was set at construction. Non-success replies and stream errors
 * never reach the callback.
 */
package merchant.finance;

import android.util.Pair;

import com.melrara.merchant.data.model.base_api.OptionalApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceTransactionsApiResponse;

import java.util.Collections;

import app.merchant.api.MerchantApiImpl;

import finance.model.FinanceTransactionItem;

import com.google.gson.JsonObject;

import androidx.paging.PageKeyedDataSource;

import log.Logger;

public class FinanceTransactionsDataSource extends PageKeyedDataSource<Integer, FinanceTransactionItem>{

    private final MerchantApiImpl mRestaurantRepository;
    /**
     * Collects the subscription started by every load call.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;
    /**
     * Rebuilt on every load call, so it carries only the parameters of the latest request.
     */
    private JsonObject paginationJsonObject;
    /**
     * When null, both load methods use the unfiltered endpoint.
     */
    private Pair<String, String> filterParams;

    public FinanceTransactionsDataSource(MerchantApiImpl mRestaurantRepository) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    public FinanceTransactionsDataSource(MerchantApiImpl mRestaurantRepository, Pair<String, String> filterData) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.filterParams = filterData;
        this.mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Gives the initial page to Paging with its previous-page key and a next key from the first
     * optional entry, mapping -1 to null. Example: next page 2 makes loadAfter later request page
     * 2, while -1 means loadAfter never runs. Success with null data returns an empty list with no
     * keys, which ends paging. A null or non-success reply never calls onResult. Declared to throw
     * Throwable so it can run inside an RxJava Consumer.
     */
    public static void handleInitialResponse(LoadInitialCallback<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success")) {
            if (response.getData() != null) {
                callback.onResult(response.getData(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getPreviousPage(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage() == -1 ? null : ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage());
            } else {
               callback.onResult(Collections.emptyList(), null, null);
            }
        }
    }

    /**
     * Handles replies the same way as handleInitialResponse, and is used when filterParams is set.
     */
    public static void handleFilteredInitialResponse(LoadInitialCallback<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success")) {
            if (response.getData() != null) {
                callback.onResult(response.getData(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getPreviousPage(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage() == -1 ? null : ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage());
            } else {
                callback.onResult(Collections.emptyList(), null, null);
            }
        }
    }

    /**
     * Appends a later page only when the status is success and data is present; otherwise the
     * callback is never called.
     */
    private void onAfterResponse(LoadCallback<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success") && response.getData() != null) {
            // A next page key of -1 means there are no more pages.
            if (((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage() == -1) {
                dispatchResult(callback, response, null);
            } else {
                dispatchResult(callback, response, ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage());
            }
        }
    }

    /**
     * Filtered counterpart of onAfterResponse, with identical handling.
     */
    private void onFilteredAfterResponse(LoadCallback<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success") && response.getData() != null) {
            if (((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage() == -1) {
                dispatchResult(callback, response, null);
            } else {
                dispatchResult(callback, response, ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPage());
            }
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, FinanceTransactionItem>  callback) {
        // Earlier pages are never loaded.
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, FinanceTransactionItem> callback) {
        try {
            paginationJsonObject = new JsonObject();
            // params.key is the next page number from the previous result. Example: after the
            // first page reported next page 2, this sends page_num 2 and count 15; a reply whose
            // next page is -1 then ends the list.
            paginationJsonObject.addProperty("page_num", params.key);
            paginationJsonObject.addProperty("count", 15);
            if (filterParams != null) {
                mCompositeDisposable.add(mRestaurantRepository.getFinanceTransactionsWithFilter(paginationJsonObject, filterParams)
                        .subscribe(response -> {
                            onFilteredAfterResponse(callback, response);
                        }, Logger::error));
            } else {
                mCompositeDisposable.add(mRestaurantRepository.getFinanceTransactions(paginationJsonObject)
                        .subscribe(response -> {
                            onAfterResponse(callback, response);
                        }, Logger::error));
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while building the request or subscribing; errors
            // inside the stream go to Logger::error instead.
            e.printStackTrace();
        }
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, FinanceTransactionItem> callback) {
        try {
            paginationJsonObject = new JsonObject();
            // The initial load always starts at page 1 with a count of 15, whatever size params
            // requests.
            paginationJsonObject.addProperty("page_num", 1);
            paginationJsonObject.addProperty("count", 15);
            if (filterParams != null) {
                mCompositeDisposable.add(mRestaurantRepository.getFinanceTransactionsWithFilter(paginationJsonObject, filterParams)
                        .subscribe(response -> {
                            handleFilteredInitialResponse(callback, response);
                        }, Logger::error));
            } else {
                mCompositeDisposable.add(mRestaurantRepository.getFinanceTransactions(paginationJsonObject)
                        .subscribe(response -> {
                            handleInitialResponse(callback, response);
                        }, Logger::error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a loaded page with the given next key; a null key tells the Paging library that no
     * page follows.
     */
    public final void dispatchResult(LoadCallback<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response, Integer key) {
        callback.onResult(response.getData(), key);
    }
}
