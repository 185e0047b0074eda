/*
 * Builds a MenuItemViewModel from four providers, in the shape of a Dagger Factory. Each get()
 * call asks every provider again and constructs a new view model, so nothing is cached here;
 * whether dependencies are shared depends on what the providers return. The static create method
 * builds the factory from the same four providers as the constructor.
 */
package app.menuitem;

import android.content.Context;

import app.error.ErrorMapper;

import app.merchant.api.MerchantApi;

import dagger.internal.Factory;

import merchant.menu.MenuItemFetcher;

import javax.inject.Provider;

public final class MenuItemViewModelFactory implements Factory<MenuItemViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<MerchantApi> mRestaurantRepositoryProvider;

    private final Provider<MenuItemFetcher> menuManagerRepoProvider;

    private final Provider<ErrorMapper> restExceptionHandlerProvider;

    public MenuItemViewModelFactory(
            Provider<Context> contextProvider,
            Provider<MerchantApi> mRestaurantRepositoryProvider,
            Provider<MenuItemFetcher> menuManagerRepoProvider,
            Provider<ErrorMapper> restExceptionHandlerProvider) {
        this.contextProvider = contextProvider;
        this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
        this.menuManagerRepoProvider = menuManagerRepoProvider;
        this.restExceptionHandlerProvider = restExceptionHandlerProvider;
    }

    /**
     * The provider order matches the view model constructor: context, merchant API, menu fetcher,
     * error mapper.
     */
    @Override
    public MenuItemViewModel get() {
        return new MenuItemViewModel(
                contextProvider.get(),
                mRestaurantRepositoryProvider.get(),
                menuManagerRepoProvider.get(),
                restExceptionHandlerProvider.get());
    }

    public static MenuItemViewModelFactory create(
            Provider<Context> contextProvider,
            Provider<MerchantApi> mRestaurantRepositoryProvider,
            Provider<MenuItemFetcher> menuManagerRepoProvider,
            Provider<ErrorMapper> restExceptionHandlerProvider) {
        return new MenuItemViewModelFactory(
                contextProvider, mRestaurantRepositoryProvider, menuManagerRepoProvider, restExceptionHandlerProvider);
    }
}
