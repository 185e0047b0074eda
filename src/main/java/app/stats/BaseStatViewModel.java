/*
 * Fetches merchant statistics and flattens them into display rows, exposing both steps to
 * subclasses as RxJava Observables. observeStats turns one API call into an Observable that emits
 * the response once and completes, or else errors. observeDisplayList and buildDisplayList turn
 * the sections of a response into a header row followed by card rows. Observers created inside
 * requestStats and emitDisplayList go into this class's own CompositeDisposable, which onCleared
 * clears. _viewType is instance state carried from card to card while a list is built.
 */
package app.stats;

import androidx.lifecycle.ViewModel;

import app.merchant.api.MerchantApiImpl;

import com.melrara.merchant.data.model.merchant_stats.MerchantStatApiResponse;

import log.Logger;

import merchant.stats.MerchantStatDisplay;
import merchant.stats.MerchantStatInfoCard;
import merchant.stats.MerchantStatInfoSection;
import merchant.stats.MerchantStatResponse;
import merchant.stats.MerchantStatSection;

import app.util.RepoUtil;

import java.util.List;

public class BaseStatViewModel extends ViewModel {

    /**
     * Private to this class; a subclass that declares a field with the same name holds a separate
     * container, so its onCleared must call super to clear this one too.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;

    private RepoUtil repoUtil;
    public MerchantApiImpl restaurantRepository;
    private int _viewType = 2;

    public BaseStatViewModel(RepoUtil repoUtil, MerchantApiImpl restaurantRepository) {
        this.repoUtil = repoUtil;
        this.restaurantRepository = restaurantRepository;
        mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        try {
            // Clearing disposes every observer added by requestStats and emitDisplayList, so no
            // late result is forwarded to their emitters after the ViewModel is cleared.
            mCompositeDisposable.clear();
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onCleared();
    }

    private void requestStats(String filter, io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        // Runs once for each subscription to observeStats: the API call is subscribed on the
        // background scheduler, and its result is forwarded to the outer emitter on the main
        // thread.
        io.reactivex.rxjava3.observers.DisposableSingleObserver<MerchantStatApiResponse> responseCallback =
            restaurantRepository.getMerchantStats(filter)
                .subscribeOn(repoUtil.backgroundScheduler())
                .observeOn(repoUtil.mainThreadScheduler())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<MerchantStatApiResponse>() {
            @Override
            public void onSuccess(MerchantStatApiResponse merchantStatApiResponse) {
                // A value and completion are emitted only for a non-null response whose status is
                // exactly "success" and whose data is non-null. Otherwise an error is emitted.
                if (merchantStatApiResponse!= null && merchantStatApiResponse.getReqStatus().equals("success")) {
                    if (merchantStatApiResponse.getData() != null) {
                        emitter.onNext(merchantStatApiResponse);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("Stats response has no data"));
                    }
                } else {
                    emitter.onError(new IllegalStateException("Stats request did not succeed"));
                }
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }
        });
        mCompositeDisposable.add(responseCallback);
    }

    private void emitDisplayList(List<MerchantStatDisplay> merchantStatDisplays, MerchantStatResponse merchantStatResponse, io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Throwable {
        io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>> merchantStatDisplaysObserver =
            buildDisplayList(merchantStatDisplays, merchantStatResponse).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<List<MerchantStatDisplay>>() {
                        @Override
                        public void onNext(List<MerchantStatDisplay> merchantStatDisplayList1) {
                            emitter.onNext(merchantStatDisplayList1);
                        }

                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }
                    });
        mCompositeDisposable.add(merchantStatDisplaysObserver);
    }

    public final MerchantStatDisplay createHeaderItem(String title) {
        Logger.debug(" addHeaderItemToList");
        return new MerchantStatDisplay(title, 0);
    }

    public io.reactivex.rxjava3.core.Observable<MerchantStatApiResponse> observeStats(String filter){
        // The Observable is cold: each subscription issues its own getMerchantStats request.
        return io.reactivex.rxjava3.core.Observable.create(emitter -> requestStats(filter, emitter));
    }

    public io.reactivex.rxjava3.core.Observable<List<MerchantStatDisplay>> observeDisplayList(List<MerchantStatDisplay> merchantStatDisplays, MerchantStatResponse merchantStatResponse) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> emitDisplayList(merchantStatDisplays, merchantStatResponse, emitter));
    }

    /**
     * Appends to the given list in place and returns an Observable that just emits that same list;
     * the rows are built while this method runs, on the caller's thread. Example: a section headed
     * Sales holding one info section with 2 cards and then one with 3 cards yields a header row
     * and then five card rows of view type 1. The 2-card section sets 1, the 3-card section leaves
     * it unchanged, and the next header starts again at 2.
     */
    public io.reactivex.rxjava3.core.Observable<List<MerchantStatDisplay>> buildDisplayList(List<MerchantStatDisplay> merchantStatDisplays, MerchantStatResponse merchantStatResponse) {
        for (MerchantStatSection merchantStatSection:merchantStatResponse.getData()) {
            merchantStatDisplays.add(createHeaderItem(merchantStatSection.getHeader()));
            for (MerchantStatInfoSection merchantStatInfoSection: merchantStatSection.getSections()) {
                // An info section with null cards adds no rows, but the header row of its section
                // has already been added.
                if (merchantStatInfoSection.getCards() != null) {
                    // a section with exactly two cards switches to view type 1 until the next header
                    if (merchantStatInfoSection.getCards().size() == 2) {
                        _viewType = 1;
                    }
                    for (MerchantStatInfoCard merchantStatInfoCard: merchantStatInfoSection.getCards()) {
                        merchantStatDisplays.add(new MerchantStatDisplay(_viewType,merchantStatInfoCard.getLabel(),merchantStatInfoCard.getValue()));
                    }
                }
            }
            _viewType = 2;
        }
        return io.reactivex.rxjava3.core.Observable.just(merchantStatDisplays);
    }
}
