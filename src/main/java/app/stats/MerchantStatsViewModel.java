/*
 * Subclass of BaseStatViewModel that loads stats for a filter and publishes the flattened display
 * rows through a LiveData. loadMerchantStats subscribes to observeStats and passes the response
 * data to updateDisplayList. updateDisplayList starts a new list, builds rows through
 * observeDisplayList and sets the LiveData on the Android main thread. Errors at either step are
 * dropped silently, leaving the LiveData at its last value. This class's own CompositeDisposable
 * holds the outer subscriptions and the base class's holds the inner ones, and onCleared clears
 * both.
 */
package app.stats;

import androidx.lifecycle.MutableLiveData;

import app.merchant.api.MerchantApiImpl;

import com.melrara.merchant.data.model.merchant_stats.MerchantStatApiResponse;

import log.Logger;

import merchant.stats.MerchantStatDisplay;
import merchant.stats.MerchantStatResponse;

import app.util.RepoUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantStatsViewModel extends BaseStatViewModel {

    private MutableLiveData<List<MerchantStatDisplay>> merchantStatDisplayMutableLiveData = new MutableLiveData<>();
    private List<MerchantStatDisplay> merchantStatDisplayList = new ArrayList<>();

    private io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;

    public MerchantStatsViewModel(RepoUtil repoUtil, MerchantApiImpl restaurantRepository) {
        super(repoUtil, restaurantRepository);
        mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        try {
            mCompositeDisposable.clear();
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onCleared();
    }

    /**
     * Sets null rather than an empty list, so observers of getMerchantStatDisplayMutableLiveData
     * must accept null.
     */
    public void clearLiveData() { merchantStatDisplayMutableLiveData.setValue(null); }

    public MutableLiveData<List<MerchantStatDisplay>> getMerchantStatDisplayMutableLiveData() {
        return merchantStatDisplayMutableLiveData;
    }

    public void loadMerchantStats(String filter) {
        // subscribeOn decides where requestStats starts the call; the response itself reaches the
        // emitter on the main thread because of the base class's own observeOn.
        io.reactivex.rxjava3.observers.DisposableObserver<MerchantStatApiResponse> responseObserver = observeStats(filter)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<MerchantStatApiResponse>() {
                    @Override
                    public void onNext(MerchantStatApiResponse merchantStatApiResponse) {
                        // getData is never null here, since the base class emits only responses
                        // with non-null data.
                        Logger.debug(merchantStatApiResponse.toString());
                        updateDisplayList(merchantStatApiResponse.getData());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) { }
                });
        mCompositeDisposable.add(responseObserver);
    }

    public final void updateDisplayList(MerchantStatResponse merchantStatResponse) {
        // buildDisplayList appends to the list it is given, so each load builds into a fresh list
        // and the already published one is left untouched.
        merchantStatDisplayList = new ArrayList<>();

        // An empty response publishes the fresh, empty list, not null.
        if (merchantStatResponse.getIsEmpty()) {
            merchantStatDisplayMutableLiveData.setValue(merchantStatDisplayList);
            return;
        }

        // Through observeDisplayList the list is built inside the subscription, so this work runs
        // on the computation scheduler rather than on the calling thread.
        io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>> merchantStatDisplaysObserver = observeDisplayList(merchantStatDisplayList, merchantStatResponse)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>>() {
                    @Override
                    public void onNext(List<MerchantStatDisplay> merchantStatDisplayList1) {
                        // The emitted list is the same object passed in above, so this assignment
                        // keeps the field pointing at what the LiveData now holds.
                        merchantStatDisplayList = merchantStatDisplayList1;
                        merchantStatDisplayMutableLiveData.setValue(merchantStatDisplayList);
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) { }
                });
        mCompositeDisposable.add(merchantStatDisplaysObserver);
    }
}
