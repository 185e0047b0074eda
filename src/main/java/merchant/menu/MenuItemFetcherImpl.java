package merchant.menu;

import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;

import mf.i_2;
import mf.j_2;

import app.merchant.api.MerchantApi;
import app.util.RepoUtil;

/**
 * Fetches menu data from MerchantApi and passes every response through RepoUtil.toResult before it
 * reaches the observer.
 */
public class MenuItemFetcherImpl implements MenuItemFetcher {
    private final MerchantApi mRestaurantRepository;
    private final RepoUtil mRepoUtil;

    public MenuItemFetcherImpl(MerchantApi mRestaurantRepository, RepoUtil mRepoUtil) {
        this.mRestaurantRepository = mRestaurantRepository;
        this.mRepoUtil = mRepoUtil;
    }

    /**
     * Both mappers delegate to RepoUtil.toResult, and any Throwable it raises goes into the stream
     * instead of being caught here.
     */
    private j_2 toCategoryResult(MenuItemCategoryApiResponse response) throws Throwable {
        return mRepoUtil.toResult(response);
    }

    private j_2 toItemResult(MenuItemApiResponse response) throws Throwable {
        return mRepoUtil.toResult(response);
    }

    @Override
    public void getMenuItems(i_2<MenuItemApiResponse> observer) {
        // The response is mapped first, then the chain is given RepoUtil's background and
        // main-thread schedulers, and the observer is attached last.
        mRestaurantRepository.getMenuItems()
                .i(this::toItemResult)
                .f(mRepoUtil.backgroundScheduler())
                .d(mRepoUtil.mainThreadScheduler())
                .a(observer);
    }

    @Override
    public void getMenuItemCategories(i_2<MenuItemCategoryApiResponse> observer) {
        mRestaurantRepository.getMenuCategories()
                .i(this::toCategoryResult)
                .f(mRepoUtil.backgroundScheduler())
                .d(mRepoUtil.mainThreadScheduler())
                .a(observer);
    }
}
