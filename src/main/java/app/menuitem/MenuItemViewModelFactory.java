package app.menuitem;

import android.content.Context;

import app.error.ErrorMapper;

import app.merchant.api.MerchantApi;

import cf.d_2;

import merchant.menu.MenuItemFetcher;

import og.a_2;

/**
 * Stores the providers, not their values. Each get() pulls one value from every provider and
 * builds a new MenuItemViewModel.
 */
public final class MenuItemViewModelFactory implements d_2<MenuItemViewModel> {
    private final a_2<Context> contextProvider;

    private final a_2<MerchantApi> mRestaurantRepositoryProvider;

    private final a_2<MenuItemFetcher> menuManagerRepoProvider;

    private final a_2<ErrorMapper> restExceptionHandlerProvider;

    public MenuItemViewModelFactory(
            a_2<Context> contextProvider,
            a_2<MerchantApi> mRestaurantRepositoryProvider,
            a_2<MenuItemFetcher> menuManagerRepoProvider,
            a_2<ErrorMapper> restExceptionHandlerProvider) {
        this.contextProvider = contextProvider;
        this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
        this.menuManagerRepoProvider = menuManagerRepoProvider;
        this.restExceptionHandlerProvider = restExceptionHandlerProvider;
    }

    @Override
    public MenuItemViewModel get() {
        return new MenuItemViewModel(
                contextProvider.get(),
                mRestaurantRepositoryProvider.get(),
                menuManagerRepoProvider.get(),
                restExceptionHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor. Arguments follow the view model's constructor order:
     * context, API, fetcher, error mapper.
     */
    public static MenuItemViewModelFactory create(
            a_2<Context> contextProvider,
            a_2<MerchantApi> mRestaurantRepositoryProvider,
            a_2<MenuItemFetcher> menuManagerRepoProvider,
            a_2<ErrorMapper> restExceptionHandlerProvider) {
        return new MenuItemViewModelFactory(
                contextProvider, mRestaurantRepositoryProvider, menuManagerRepoProvider, restExceptionHandlerProvider);
    }
}
