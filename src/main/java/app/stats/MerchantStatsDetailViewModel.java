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
 * Same flow as MerchantStatsViewModel, except that schedulers come from the injected RepoUtil and
 * buildDisplayList is called directly, not through observeDisplayList.
 */
public class MerchantStatsDetailViewModel extends BaseStatViewModel {

    private g0_2<List<MerchantStatDisplay>> merchantStatDisplayMutableLiveData = new g0_2<>();
    private List<MerchantStatDisplay> merchantStatDisplayList = new ArrayList<>();

    private nf.a_2 mCompositeDisposable;

    /**
     * Kept here because the base class's repoUtil is private. This restaurantRepository field is a
     * separate one from the base class's public field.
     */
    private RepoUtil repoUtil;
    public MerchantApiImpl restaurantRepository;
    private int _viewType = 2;

    public MerchantStatsDetailViewModel(RepoUtil repoUtil, MerchantApiImpl restaurantRepository) {
        super(repoUtil, restaurantRepository);
        this.repoUtil = repoUtil;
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

    public void clearLiveData() { merchantStatDisplayMutableLiveData.o(null); }

    public g0_2<List<MerchantStatDisplay>> getMerchantStatDisplayMutableLiveData() {
        return merchantStatDisplayMutableLiveData;
    }

    public void loadMerchantStats(String filter) {
        cg.b_2<MerchantStatApiResponse> responseObserver = observeStats(filter)
                .K(repoUtil.ioScheduler())
                .A(repoUtil.mainThreadScheduler())
                .L(new cg.b_2<MerchantStatApiResponse>() {
                    @Override
                    public void b(MerchantStatApiResponse merchantStatApiResponse) {
                        // Data is non-null here, because requestStats emits only when getData() is
                        // present. The list is updated before the response is logged.
                        updateDisplayList(merchantStatApiResponse.getData());
                        Logger.debug(merchantStatApiResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed, and the held list keeps its previous contents.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() { }
                });
        mCompositeDisposable.a(responseObserver);
    }

    public final void updateDisplayList(MerchantStatResponse merchantStatResponse) {
        // buildDisplayList appends in place, so rows from the last load would otherwise remain.
        if (merchantStatDisplayList.size() != 0) {
            merchantStatDisplayList.clear();
        }

        // An empty response publishes the empty list, not null.
        if (merchantStatResponse.getIsEmpty()) {
            merchantStatDisplayMutableLiveData.o(merchantStatDisplayList);
            return;
        }

        // The loop in buildDisplayList runs right here on the calling thread, before any scheduler
        // from repoUtil is applied. Only delivery of the finished list goes through them.
        cg.b_2<List<MerchantStatDisplay>> merchantStatDisplaysObserver = buildDisplayList(merchantStatDisplayList, merchantStatResponse)
                .K(repoUtil.ioScheduler())
                .A(repoUtil.mainThreadScheduler())
                .L(new cg.b_2<List<MerchantStatDisplay>>() {
                    @Override
                    public void b(List<MerchantStatDisplay> merchantStatDisplayList1) {
                        // This is the same instance that was filled, so the field and the
                        // published value stay one list.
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
