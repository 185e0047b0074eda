/*
 * Backs a finance summary screen in three parts. fetchFinanceSummary loads a FinanceSummary into
 * LiveData, publishing an error-flagged summary for some failure replies. initFinanceList builds a
 * paged transaction list from FinanceTransactionsFactory. startRefreshTimer writes a tick count
 * into the timer LiveData every two seconds until setRefreshPaused pushes any value. Until
 * initFinanceList has run, getFinanceListLiveData returns an empty MutableLiveData that is never
 * updated. The summary fetch is held in compositeDisposable and the timer in
 * refreshTimerDisposeable, and onCleared releases both.
 */
package merchant.finance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.my_finance.FinanceSummaryApiResponse;

import java.util.concurrent.TimeUnit;

import finance.model.FinanceSummary;

import finance.model.FinanceTransactionItem;

import app.merchant.api.MerchantApiImpl;

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class FinanceSummaryViewModel extends ViewModel {

    public MerchantApiImpl mRestaurantRepository;
    /**
     * Starts as an empty CompositeDisposable, so dispose calls have nothing to cancel before any
     * timer runs; startRefreshTimer replaces it with the interval subscription's disposable.
     */
    private Disposable refreshTimerDisposeable = new CompositeDisposable();
    private MutableLiveData<FinanceSummary> financeSummaryMutableLiveData = new MutableLiveData<>();
    /**
     * Drives takeUntil in startRefreshTimer: any pushed value, true or false, ends the running
     * timer.
     */
    private PublishSubject<Boolean> stopPublishSubject = PublishSubject.create();
    private MutableLiveData<Long> timerLongMutableLiveData = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Declared as LiveData so that initFinanceList can swap in the LiveData built by
     * LivePagedListBuilder; the initial MutableLiveData never gets a value.
     */
    private LiveData<PagedList<FinanceTransactionItem>> financeListMutableLiveData = new MutableLiveData<>();


    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

        if (refreshTimerDisposeable != null) {
            refreshTimerDisposeable.dispose();
        }
    }

    /**
     * Replaces the stored reference without disposing the old one, so the caller must dispose any
     * previous timer itself.
     */
    public final void setRefreshTimerDisposable(Disposable disposable) {
        this.refreshTimerDisposeable = disposable;
    }

    /**
     * Each call builds a new factory and a new LiveData. Pages hold 15 items, the first load asks
     * for 15, placeholders are off, and a further page is requested once access comes within 5
     * items of the loaded end. The data source's own count of 15 per request matches these
     * settings.
     */
    public void initFinanceList() {
        FinanceTransactionsFactory financeTransactionsFactory = new FinanceTransactionsFactory(mRestaurantRepository);
        PagedList.Config transactionItemPagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(15)
                .setPrefetchDistance(5)
                .setPageSize(15)
                .build();
        financeListMutableLiveData = new LivePagedListBuilder<>(financeTransactionsFactory, transactionItemPagedListConfig).build();
    }

    /**
     * Runs on io and handles the reply on the main thread. Status exactly "success" with data
     * publishes that data with its error flag cleared. "success" with null data publishes a
     * FinanceSummary built with true. Another status with a non-null error publishes the same.
     * Another status with no error, a null response, or an exception inside the try publishes
     * nothing. Unlike requestFinanceReport, this comparison is case-sensitive.
     */
    public void fetchFinanceSummary() {
        compositeDisposable.add(mRestaurantRepository.getFinanceSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<FinanceSummaryApiResponse>() {
                    @Override
                    public void onSuccess(FinanceSummaryApiResponse response) {
                        if (response != null) {
                            try {
                                if (response.getReqStatus().equals("success")) {
                                    if (response.getData() != null) {
                                        Logger.info(response.getData().toString());
                                        response.getData().setIsError(false);
                                        financeSummaryMutableLiveData.setValue(response.getData());
                                    } else {

                                        financeSummaryMutableLiveData.setValue(new FinanceSummary(true));

                                    }
                                } else if (response.getError() != null) {

                                    financeSummaryMutableLiveData.setValue(new FinanceSummary(true));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is only logged, and financeSummaryMutableLiveData keeps
                        // its previous value.
                        Logger.error(throwable);
                    }
                }));
    }


    public LiveData<PagedList<FinanceTransactionItem>> getFinanceListLiveData() {
        return financeListMutableLiveData;
    }

    public MutableLiveData<FinanceSummary> getFinanceSummaryLiveData() {
        return financeSummaryMutableLiveData;
    }

    public MutableLiveData<Long> getTimerLiveData() {
        return timerLongMutableLiveData;
    }

    public void resetTimerValue() {
        // Observers see null until the running timer's next tick overwrites it; the timer itself
        // keeps going.
        timerLongMutableLiveData.setValue(null);
    }

    public void setRefreshPaused(Boolean refreshPaused) {
        // Stops the current timer through takeUntil but never resumes it; ticks start again only
        // on a new startRefreshTimer call.
        stopPublishSubject.onNext(refreshPaused);
    }

    /**
     * Example: the first tick arrives after 2 s carrying 0, then 1 at 4 s and 2 at 6 s, each
     * posted on the main thread. stopPublishSubject does not replay, so a value pushed before this
     * call does not stop the new timer.
     */
    public void startRefreshTimer() {
        // setRefreshTimerDisposable receives this chain's disposable. A second call disposes the
        // earlier timer before replacing it, so onCleared and onComplete act on the running one.
        if (refreshTimerDisposeable != null) {
            refreshTimerDisposeable.dispose();
        }
        Observable.interval(2L, 2L, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> setRefreshTimerDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(stopPublishSubject)
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long response) {
                        timerLongMutableLiveData.setValue(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.warn(e);
                    }
                    @Override
                    public void onComplete() {
                        Logger.info("onComplete startRefreshTimer");
                        // Runs when takeUntil completes the stream, and disposes the disposable
                        // held at that moment.
                        refreshTimerDisposeable.dispose();
                    }
                });
    }


}
