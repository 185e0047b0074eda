package app.stats;

import androidx.lifecycle.g0_2;

import app.merchant.api.MerchantApiImpl;

import com.melrara.merchant.data.model.merchant_stats.MerchantStatApiResponse;

import log.Logger;

import merchant.stats.MerchantStatDisplay;
import merchant.stats.MerchantStatResponse;

import app.util.RepoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stats display list. The list is built inside observeDisplayList's emitter, not on the
 * calling thread.
 */
public class MerchantStatsViewModel extends BaseStatViewModel {

    private g0_2<List<MerchantStatDisplay>> merchantStatDisplayMutableLiveData = new g0_2<>();
    private List<MerchantStatDisplay> merchantStatDisplayList = new ArrayList<>();

    /**
     * This is separate from the base class's private field of the same name. onCleared handles
     * this one first, then the base one through super.
     */
    private nf.a_2 mCompositeDisposable;

    public MerchantStatsViewModel(RepoUtil repoUtil, MerchantApiImpl restaurantRepository) {
        super(repoUtil, restaurantRepository);
        mCompositeDisposable = new nf.a_2();
    }

    @Override
    public void onCleared() {
        try {
            mCompositeDisposable.e();
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onCleared();
    }

    /**
     * Hands null to the holder, so readers of getMerchantStatDisplayMutableLiveData must cope with
     * a null list.
     */
    public void clearLiveData() { merchantStatDisplayMutableLiveData.o(null); }

    public g0_2<List<MerchantStatDisplay>> getMerchantStatDisplayMutableLiveData() {
        return merchantStatDisplayMutableLiveData;
    }

    public void loadMerchantStats(String filter) {
        cg.b_2<MerchantStatApiResponse> responseObserver = observeStats(filter)
                .K(fg.a_2.a())
                .A(lf.b_2.c())
                .L(new cg.b_2<MerchantStatApiResponse>() {
                    @Override
                    public void b(MerchantStatApiResponse merchantStatApiResponse) {
                        Logger.debug(merchantStatApiResponse.toString());
                        // getData() is non-null here, because requestStats emits only when data is
                        // present.
                        updateDisplayList(merchantStatApiResponse.getData());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) { }
                });
        mCompositeDisposable.a(responseObserver);
    }

    public final void updateDisplayList(MerchantStatResponse merchantStatResponse) {
        // buildDisplayList appends to this same list, so skipping the clear would duplicate rows.
        if (merchantStatDisplayList.size() != 0) {
            merchantStatDisplayList.clear();
        }

        // An empty response publishes the cleared, empty list, not null.
        if (merchantStatResponse.getIsEmpty()) {
            merchantStatDisplayMutableLiveData.o(merchantStatDisplayList);
            return;
        }

        cg.b_2<List<MerchantStatDisplay>> merchantStatDisplaysObserver = observeDisplayList(merchantStatDisplayList, merchantStatResponse)
                .K(fg.a_2.a())
                .A(lf.b_2.c())
                .L(new cg.b_2<List<MerchantStatDisplay>>() {
                    @Override
                    public void b(List<MerchantStatDisplay> merchantStatDisplayList1) {
                        // The emitted list is the instance that was filled, so after this
                        // assignment the field and the published value share one list.
                        merchantStatDisplayList = merchantStatDisplayList1;
                        merchantStatDisplayMutableLiveData.o(merchantStatDisplayList);
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) { }
                });
        mCompositeDisposable.a(merchantStatDisplaysObserver);
    }
}
