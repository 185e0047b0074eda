/*
 * Dagger factory that builds a new BaseStatViewModel on every get call, reading a RepoUtil and a
 * MerchantApiImpl from the two providers at that moment rather than at construction.
 */
package app.stats;

import app.merchant.api.MerchantApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.RepoUtil;

public final class BaseStatViewModelFactory implements Factory<BaseStatViewModel> {

    private final Provider<RepoUtil> repoUtilProvider;
    private final Provider<MerchantApiImpl> restaurantRepositoryProvider;

    public BaseStatViewModelFactory(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        this.repoUtilProvider = repoUtilProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same two providers.
     */
    public static BaseStatViewModelFactory create(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        return new BaseStatViewModelFactory(repoUtilProvider, restaurantRepositoryProvider);
    }

    @Override
    public BaseStatViewModel get() {
        return new BaseStatViewModel(this.repoUtilProvider.get(), this.restaurantRepositoryProvider.get());
    }
}
