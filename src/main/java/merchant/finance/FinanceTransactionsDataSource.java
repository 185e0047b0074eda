package merchant.finance;

import android.util.Pair;

import com.melrara.merchant.data.model.base_api.OptionalApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceTransactionsApiResponse;

import java.util.Collections;

import app.merchant.api.MerchantApiImpl;

import finance.model.FinanceTransactionItem;

import json.n_2;

import l1.o0_2;

import log.Logger;

/**
 * Loads finance transactions in pages of 15, starting at page 1, with or without the filter pair.
 * Only later pages are loaded after the first.
 */
public class FinanceTransactionsDataSource extends o0_2<Integer, FinanceTransactionItem>{

    private final MerchantApiImpl mRestaurantRepository;
    private final nf.a_2 mCompositeDisposable;
    private n_2 paginationJsonObject;
    private Pair<String, String> filterParams;

    public FinanceTransactionsDataSource(MerchantApiImpl mRestaurantRepository) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.mCompositeDisposable = new nf.a_2();
    }

    public FinanceTransactionsDataSource(MerchantApiImpl mRestaurantRepository, Pair<String, String> filterData) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.filterParams = filterData;
        this.mCompositeDisposable = new nf.a_2();
    }

    /**
     * On success with data, the page goes to the callback with the previous and next keys read
     * from the first optional entry, which must then carry pagination. Null data gives an empty
     * page with no keys. A null or failed response never calls the callback.
     */
    public static void handleInitialResponse(o0_2.b_2<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success")) {
            if (response.getData() != null) {
                callback.b(response.getData(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getPreviousPageKey(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey());
            } else {
               callback.b(Collections.emptyList(), null, null);
            }
        }
    }

    /**
     * Used for the filtered initial load and behaves exactly like handleInitialResponse.
     */
    public static void handleFilteredInitialResponse(o0_2.b_2<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success")) {
            if (response.getData() != null) {
                callback.b(response.getData(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getPreviousPageKey(), ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey());
            } else {
                callback.b(Collections.emptyList(), null, null);
            }
        }
    }

    /**
     * Only successful responses with data reach the callback; any other response leaves the load
     * without a result.
     */
    private void onAfterResponse(o0_2.a_2<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success") && response.getData() != null) {
            // A next page key of -1 means there are no more pages.
            if (((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey() == -1) {
                // The -1 key is turned into null instead of being passed on.
                dispatchResult(callback, response, null);
            } else {
                dispatchResult(callback, response, ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey());
            }
        }
    }

    /**
     * The filtered counterpart of onAfterResponse, with the same rules.
     */
    private void onFilteredAfterResponse(o0_2.a_2<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response) throws Throwable {
        if (response != null && response.getReqStatus().equals("success") && response.getData() != null) {
            if (((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey() == -1) {
                dispatchResult(callback, response, null);
            } else {
                dispatchResult(callback, response, ((OptionalApiResponse) response.getOptional().get(0)).getPagination().getNextPageKey());
            }
        }
    }

    @Override
    public void m(o0_2.d_2<Integer> params, a_2<Integer, FinanceTransactionItem>  callback) {
        // Earlier pages are never loaded.
    }

    /**
     * Requests page params.a with a count of 15, and the response is handled by onAfterResponse or
     * its filtered counterpart.
     */
    @Override
    public void k(d_2<Integer> params, a_2<Integer, FinanceTransactionItem> callback) {
        try {
            // A fresh object is built on every call because this field is shared by both load
            // methods and overwritten each time.
            paginationJsonObject = new n_2();
            paginationJsonObject.k("page_num", params.a);
            paginationJsonObject.k("count", 15);
            if (filterParams != null) {
                mCompositeDisposable.a(mRestaurantRepository.getFinanceTransactionsWithFilter(paginationJsonObject, filterParams)
                        .H(response -> {
                            onFilteredAfterResponse(callback, response);
                        }, Logger::error));
            } else {
                mCompositeDisposable.a(mRestaurantRepository.getFinanceTransactions(paginationJsonObject)
                        .H(response -> {
                            onAfterResponse(callback, response);
                        }, Logger::error));
            }
        } catch (Exception e) {
            // If building the request fails, the exception is printed and the callback is never
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Always requests page 1 with 15 items, whatever params holds.
     */
    @Override
    public void o(c_2<Integer> params, b_2<Integer, FinanceTransactionItem> callback) {
        try {
            paginationJsonObject = new n_2();
            paginationJsonObject.k("page_num", 1);
            paginationJsonObject.k("count", 15);
            if (filterParams != null) {
                mCompositeDisposable.a(mRestaurantRepository.getFinanceTransactionsWithFilter(paginationJsonObject, filterParams)
                        .H(response -> {
                            handleFilteredInitialResponse(callback, response);
                        }, Logger::error));
            } else {
                mCompositeDisposable.a(mRestaurantRepository.getFinanceTransactions(paginationJsonObject)
                        .H(response -> {
                            handleInitialResponse(callback, response);
                        }, Logger::error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the page data with the given next key, where null marks the end.
     */
    public final void dispatchResult(a_2<Integer, FinanceTransactionItem> callback, FinanceTransactionsApiResponse response, Integer key) {
        callback.a(response.getData(), key);
    }
}
