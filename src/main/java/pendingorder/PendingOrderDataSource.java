/*
 * Loads pending orders page by page for the paging library, asking the repository for 15 orders
 * per page with a JSON body holding page_num and count. loadInitial always asks for page 1 and
 * decides once whether the filtered endpoint is used. loadAfter asks for the page key the library
 * hands back, which is the next page number from the previous response. loadBefore does nothing,
 * so the list only grows forward. Every request's subscription goes into one CompositeDisposable,
 * which dispose() clears when the factory replaces this source.
 */
package pendingorder;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.data.model.pending_order_list.PendingOrderListApiResponse;

import app.model.NameValue;
import app.order.remote.PendingOrderRepositoryImpl;

import java.util.List;

import com.google.gson.JsonObject;

import androidx.paging.PageKeyedDataSource;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class PendingOrderDataSource extends PageKeyedDataSource<Integer, PendingOrder> {


    private final PendingOrderRepositoryImpl mPendingOrdersRepository;
    private final CompositeDisposable mCompositeDisposable;
    private final List<NameValue> mOrderHistoryFilterList;
    /**
     * Rebuilt for every request, so a page's body never carries values from an earlier one.
     */
    private JsonObject paginationJsonObject;
    /**
     * Set only in loadInitial, and only when the filter list is non-null, so a null list leaves it
     * false; loadAfter reuses whatever loadInitial chose.
     */
    private boolean isFiltered;


    public PendingOrderDataSource(PendingOrderRepositoryImpl pendingOrdersRepository, List<NameValue> orderHistoryFilterList)
    {
        mPendingOrdersRepository = pendingOrdersRepository;
        mCompositeDisposable=new CompositeDisposable();
        mOrderHistoryFilterList = orderHistoryFilterList;

    }




   @Override
   public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, PendingOrder> callback)
   {
       try
       {
           // The first load is always page 1 of 15 orders.
           paginationJsonObject = new JsonObject();
           paginationJsonObject.addProperty("page_num", 1);
           paginationJsonObject.addProperty("count", 15);

           // A null or empty list gives an unfiltered fetch; a list with at least one entry gives
           // the filtered fetch.
           if (mOrderHistoryFilterList!=null ){
               isFiltered=!mOrderHistoryFilterList.isEmpty();

           }
           // On an error the throwable goes to Logger.logError and the callback is never called,
           // so the initial load gets no result.
           Disposable disposable = fetchPendingOrders(paginationJsonObject,mOrderHistoryFilterList)
                   .subscribe(pendingOrdersHistoryApiResponse -> onInitialPageLoaded(callback, pendingOrdersHistoryApiResponse), Logger::logError);
           mCompositeDisposable.add(disposable);
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
   }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, PendingOrder> callback)
    {
        //no need to implement
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, PendingOrder> callback)
    {
        try
        {
            paginationJsonObject = new JsonObject();
            // params.key is the next page passed to onResult by the previous load; for example, a
            // response with next page 3 makes this request page_num 3.
            paginationJsonObject.addProperty("page_num", params.key);
            paginationJsonObject.addProperty("count", 15);

            Disposable disposable = fetchPendingOrders(paginationJsonObject,mOrderHistoryFilterList)
                    .subscribe(completedOrderApiResponse -> onPageLoaded(callback, completedOrderApiResponse), Throwable::printStackTrace);
            mCompositeDisposable.add(disposable);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void onPageLoaded(LoadCallback<Integer, PendingOrder> callback, PendingOrderListApiResponse completedOrderApiResponse) throws Throwable
    {
        // Only a response whose reqStatus is "success" delivers a page. The pagination data is
        // read from the first element of getOptional(), which must therefore be non-empty.
        if(completedOrderApiResponse!=null && completedOrderApiResponse.getReqStatus().equals("success")){
            // a next page of -1 marks the last page
            if(completedOrderApiResponse.getOptional().get(0).getPagination().getNextPage()==-1)
            {
                // A null next key tells the paging library there are no more pages, so loadAfter
                // is not called again.
                dispatchPage(callback, completedOrderApiResponse, null);
            }
            else
            {
                dispatchPage(callback, completedOrderApiResponse, completedOrderApiResponse.getOptional().get(0).getPagination().getNextPage());
            }
        }
    }

    public static void onInitialPageLoaded(LoadInitialCallback<Integer, PendingOrder> callback, PendingOrderListApiResponse completedOrdersApiResponse) throws Throwable
    {
        if(completedOrdersApiResponse!=null && completedOrdersApiResponse.getReqStatus().equals("success")) {

            // Uses the three-argument onResult: the offset is passed as the previous page key,
            // which is never fetched because loadBefore does nothing, and a next page of -1
            // becomes null to end paging.
            callback.onResult(
                    completedOrdersApiResponse.getPendingOrderList(),
                    completedOrdersApiResponse.getOptional().get(0).getPagination().getOffset(),
                    completedOrdersApiResponse.getOptional().get(0).getPagination().getNextPage() == -1
                            ? null
                            : completedOrdersApiResponse.getOptional().get(0).getPagination().getNextPage());
        }
    }

    /**
     * The list parameter gets the same list as the field from both callers, and isFiltered alone
     * chooses the endpoint.
     */
    public final Observable<PendingOrderListApiResponse> fetchPendingOrders(JsonObject paginationJsonObject, List<NameValue> mOrderHistoryFilterList)
    {
       if(isFiltered){
           return mPendingOrdersRepository.fetchPendingOrdersFiltered(paginationJsonObject, mOrderHistoryFilterList);
       }else{
           return mPendingOrdersRepository.fetchPendingOrders(paginationJsonObject);
       }

    }

    /**
     * pageNumber becomes the key for the following loadAfter; null stops paging.
     */
    public final void dispatchPage(LoadCallback<Integer,
            PendingOrder> callback,
                              PendingOrderListApiResponse response,
                              Integer pageNumber)
    {
        callback.onResult(response.getPendingOrderList(), pageNumber);
    }



    /**
     * Cancels every request still in flight. Any disposable added afterwards is disposed at once
     * by the CompositeDisposable, and exceptions here are swallowed.
     */
    public void dispose()
    {
        try
        {
            mCompositeDisposable.dispose();
        }
        catch (Exception e){

        }

    }
}
