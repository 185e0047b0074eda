package merchant.finance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.my_finance.FinanceSummaryApiResponse;

import java.util.concurrent.TimeUnit;

import finance.model.FinanceSummary;

import finance.model.FinanceTransactionItem;

import app.merchant.api.MerchantApiImpl;

import l1.q0_2;
import l1.x_2;

import log.Logger;

import mf.k_2;

/**
 * Holds the finance summary, the paged transaction list and a refresh ticker for the summary
 * screen.
 */
public class FinanceSummaryViewModel extends ViewModel {

    public MerchantApiImpl mRestaurantRepository;
    /**
     * Starts non-null so onCleared works even if startRefreshTimer never ran. startRefreshTimer
     * replaces it.
     */
    private nf.c_2 refreshTimerDisposeable = new nf.a_2();
    private MutableLiveData<FinanceSummary> financeSummaryMutableLiveData = new MutableLiveData<>();
    private gg.a_2<Boolean> stopPublishSubject = gg.a_2.X();
    private MutableLiveData<Long> timerLongMutableLiveData = new MutableLiveData<>();
    private nf.a_2 compositeDisposable = new nf.a_2();
    /**
     * initFinanceList replaces this whole object, so observers attached through
     * getFinanceListLiveData beforehand keep the empty placeholder.
     */
    private LiveData<q0_2<FinanceTransactionItem>> financeListMutableLiveData = new MutableLiveData<>();


    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.e();
        }

        if (refreshTimerDisposeable != null) {
            refreshTimerDisposeable.c();
        }
    }

    public final void setRefreshTimerDisposable(nf.c_2 disposable) {
        this.refreshTimerDisposeable = disposable;
    }

    /**
     * Must run before getFinanceListLiveData is observed. The 15s here match the count of 15 the
     * data source asks for per page.
     */
    public void initFinanceList() {
        FinanceTransactionsFactory financeTransactionsFactory = new FinanceTransactionsFactory(mRestaurantRepository);
        q0_2.d_2 transactionItemPagedListConfig = new q0_2.d_2.a_2()
                .b(false)
                .c(15)
                .e(5)
                .d(15)
                .a();
        financeListMutableLiveData = new x_2<>(financeTransactionsFactory, transactionItemPagedListConfig).a();
    }

    public void fetchFinanceSummary() {
        compositeDisposable.a(mRestaurantRepository.getFinanceSummary()
                .o(fg.a_2.b())
                .l(lf.b_2.c())
                .p(new cg.c_2<FinanceSummaryApiResponse>() {
                    @Override
                    public void onSuccess(FinanceSummaryApiResponse response) {
                        // A null response is ignored. A success without data, or a failure
                        // carrying an error, publishes FinanceSummary(true), while a failure
                        // without an error publishes nothing.
                        if (response != null) {
                            try {
                                if (response.getReqStatus().equals("success")) {
                                    if (response.getData() != null) {
                                        Logger.info(response.getData().toString());
                                        // Data from the server has its error flag cleared
                                        // explicitly.
                                        response.getData().setIsError(false);
                                        financeSummaryMutableLiveData.o(response.getData());
                                    } else {

                                        financeSummaryMutableLiveData.o(new FinanceSummary(true));

                                    }
                                } else if (response.getError() != null) {

                                    financeSummaryMutableLiveData.o(new FinanceSummary(true));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Request errors are only logged, so the summary LiveData keeps its
                        // previous value.
                        Logger.error(throwable);
                    }
                }));
    }


    public LiveData<q0_2<FinanceTransactionItem>> getFinanceListLiveData() {
        return financeListMutableLiveData;
    }

    public MutableLiveData<FinanceSummary> getFinanceSummaryLiveData() {
        return financeSummaryMutableLiveData;
    }

    public MutableLiveData<Long> getTimerLiveData() {
        return timerLongMutableLiveData;
    }

    public void resetTimerValue() {
        timerLongMutableLiveData.o(null);
    }

    /**
     * The value goes into stopPublishSubject, which startRefreshTimer passes into its chain.
     */
    public void setRefreshPaused(Boolean refreshPaused) {
        stopPublishSubject.b(refreshPaused);
    }

    public void startRefreshTimer() {
        // setRefreshTimerDisposable receives this chain's disposable, so a second call replaces
        // the stored one, and onCleared and onComplete act only on the latest.
        k_2.w(2L, 2L, TimeUnit.SECONDS)
                .k(disposable -> setRefreshTimerDisposable(disposable))
                .A(lf.b_2.c())
                .N(stopPublishSubject)
                .c(new cg.b_2<Long>() {
                    @Override
                    public void b(Long response) {
                        timerLongMutableLiveData.o(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.warn(e);
                    }
                    @Override
                    public void onComplete() {
                        Logger.info("onComplete startRefreshTimer");
                        refreshTimerDisposeable.c();
                    }
                });
    }


}
