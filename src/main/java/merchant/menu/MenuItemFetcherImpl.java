/*
 * Fetches menu items and menu categories from MerchantApi, passes each response through
 * RepoUtil.toResult, and delivers the result to the caller's MaybeObserver. Work runs on
 * RepoUtil's background scheduler, and results arrive on its main-thread scheduler. If toResult
 * returns an empty source, the observer gets onComplete with no value. The observer receives the
 * subscription through onSubscribe, and this class keeps no reference to it.
 */
package merchant.menu;

import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import app.merchant.api.MerchantApi;
import app.util.RepoUtil;

public class MenuItemFetcherImpl implements MenuItemFetcher {
    private final MerchantApi mRestaurantRepository;
    private final RepoUtil mRepoUtil;

    public MenuItemFetcherImpl(MerchantApi mRestaurantRepository, RepoUtil mRepoUtil) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.mRepoUtil = mRepoUtil;
    }

    /**
     * Used as the flatMapMaybe mapper in getMenuItemCategories; declared to throw Throwable so it
     * fits RxJava's Function signature.
     */
    private MaybeSource toCategoryResult(MenuItemCategoryApiResponse response) throws Throwable {
        return mRepoUtil.toResult(response);
    }

    /**
     * Used as the flatMapMaybe mapper in getMenuItems, delegating to the same RepoUtil.toResult.
     */
    private MaybeSource toItemResult(MenuItemApiResponse response) throws Throwable {
        return mRepoUtil.toResult(response);
    }

    @Override
    public void getMenuItems(MaybeObserver<MenuItemApiResponse> observer) {
        // The API call runs on the background scheduler, while mapping through toResult and
        // delivery both happen on the main-thread scheduler.
        mRestaurantRepository.getMenuItems()
                .flatMapMaybe(this::toItemResult)
                .subscribeOn(mRepoUtil.backgroundScheduler())
                .observeOn(mRepoUtil.mainThreadScheduler())
                .subscribe(observer);
    }

    @Override
    public void getMenuItemCategories(MaybeObserver<MenuItemCategoryApiResponse> observer) {
        mRestaurantRepository.getMenuCategories()
                .flatMapMaybe(this::toCategoryResult)
                .subscribeOn(mRepoUtil.backgroundScheduler())
                .observeOn(mRepoUtil.mainThreadScheduler())
                .subscribe(observer);
    }
}
