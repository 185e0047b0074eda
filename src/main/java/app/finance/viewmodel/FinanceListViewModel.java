package app.finance.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.merchant.api.MerchantApiImpl;

import finance.model.FinanceTransactionItem;

import l1.q0_2;
import l1.x_2;

import merchant.finance.FinanceTransactionsFactory;

public class FinanceListViewModel extends ViewModel {

    public MerchantApiImpl mRestaurantRepository;

    private final nf.a_2 compositeDisposable = new nf.a_2();
    /**
     * Null until loadFinanceList runs.
     */
    private LiveData<q0_2<FinanceTransactionItem>> financeListMutableLiveData;

    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.e();
        }
    }

    /**
     * mRestaurantRepository must be injected first, since the transactions factory gets it here.
     */
    public void loadFinanceList(Pair<String,String> region) {

        FinanceTransactionsFactory factory = new FinanceTransactionsFactory(mRestaurantRepository, region);
        q0_2.d_2 config = new q0_2.d_2.a_2()
                .b(false)
                .c(15)
                .e(5)
                .d(15)
                .a();
        // Each load replaces the LiveData. Observers of an earlier getFinanceList() result do not
        // see the new list.
        financeListMutableLiveData = new x_2<>(factory, config).a();
    }

    public LiveData<q0_2<FinanceTransactionItem>> getFinanceList() {
        return financeListMutableLiveData;
    }



}
