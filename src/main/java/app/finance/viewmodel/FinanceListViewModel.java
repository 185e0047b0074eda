/*
 * Exposes a paged list of finance transactions for one region. loadFinanceList pairs the injected
 * repository with the region in a data-source factory and wraps it in a LiveData of PagedList,
 * which getFinanceList returns; it returns null before the first load.
 */
package app.finance.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.merchant.api.MerchantApiImpl;

import finance.model.FinanceTransactionItem;

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import merchant.finance.FinanceTransactionsFactory;

public class FinanceListViewModel extends ViewModel {

    public MerchantApiImpl mRestaurantRepository;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private LiveData<PagedList<FinanceTransactionItem>> financeListMutableLiveData;

    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void loadFinanceList(Pair<String,String> region) {

        FinanceTransactionsFactory factory = new FinanceTransactionsFactory(mRestaurantRepository, region);
        // Pages hold 15 items, and the next page is fetched once the list is within 5 items of its
        // end; without placeholders the list counts only loaded rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(15)
                .setPrefetchDistance(5)
                .setPageSize(15)
                .build();
        // Each call replaces the LiveData, so observers of the old one must re-subscribe through
        // getFinanceList.
        financeListMutableLiveData = new LivePagedListBuilder<>(factory, config).build();
    }

    public LiveData<PagedList<FinanceTransactionItem>> getFinanceList() {
        return financeListMutableLiveData;
    }



}
