/*
 * Subclass of BaseStatViewModel that loads stats for a filter and publishes the flattened rows
 * through a LiveData on the main thread. loadMerchantStats subscribes to observeStats and hands
 * the response data to updateDisplayList. updateDisplayList reuses one list field, fills it with
 * buildDisplayList and posts that list. Request errors are only printed, so the LiveData keeps its
 * previous value. This class's own CompositeDisposable holds these two subscriptions, while the
 * base class's container holds the inner ones.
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

public class MerchantStatsDetailViewModel extends BaseStatViewModel {

    private MutableLiveData<List<MerchantStatDisplay>> merchantStatDisplayMutableLiveData = new MutableLiveData<>();
    private List<MerchantStatDisplay> merchantStatDisplayList = new ArrayList<>();

    private io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;

    /**
     * The base class keeps its repoUtil private, so this class stores its own copy of the same
     * reference for its scheduler calls.
     */
    private RepoUtil repoUtil;
    public MerchantApiImpl restaurantRepository;
    private int _viewType = 2;

    public MerchantStatsDetailViewModel(RepoUtil repoUtil, MerchantApiImpl restaurantRepository) {
        super(repoUtil, restaurantRepository);
        this.repoUtil = repoUtil;
        this.restaurantRepository = restaurantRepository;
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
     * Sets null, not an empty list, so observers must handle a null value.
     */
    public void clearLiveData() { merchantStatDisplayMutableLiveData.setValue(null); }

    public MutableLiveData<List<MerchantStatDisplay>> getMerchantStatDisplayMutableLiveData() {
        return merchantStatDisplayMutableLiveData;
    }

    public void loadMerchantStats(String filter) {
        io.reactivex.rxjava3.observers.DisposableObserver<MerchantStatApiResponse> responseObserver = observeStats(filter)
                .subscribeOn(repoUtil.ioScheduler())
                .observeOn(repoUtil.mainThreadScheduler())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<MerchantStatApiResponse>() {
                    @Override
                    public void onNext(MerchantStatApiResponse merchantStatApiResponse) {
                        // getData is passed on as is; the base class emits only responses whose
                        // data is non-null.
                        updateDisplayList(merchantStatApiResponse.getData());
                        Logger.debug(merchantStatApiResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() { }
                });
        mCompositeDisposable.add(responseObserver);
    }

    public final void updateDisplayList(MerchantStatResponse merchantStatResponse) {
        // This is the same list object last published to the LiveData, because onNext stores back
        // the list it was given, so clearing it also empties the published value.
        if (merchantStatDisplayList.size() != 0) {
            merchantStatDisplayList.clear();
        }

        if (merchantStatResponse.getIsEmpty()) {
            merchantStatDisplayMutableLiveData.setValue(merchantStatDisplayList);
            return;
        }

        // buildDisplayList fills the list while this line runs, on the caller's thread; the io and
        // main schedulers here only govern delivery of the finished list.
        io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>> merchantStatDisplaysObserver = buildDisplayList(merchantStatDisplayList, merchantStatResponse)
                .subscribeOn(repoUtil.ioScheduler())
                .observeOn(repoUtil.mainThreadScheduler())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>>() {
                    @Override
                    public void onNext(List<MerchantStatDisplay> merchantStatDisplayList1) {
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
