/*
 * Dagger factory that returns a new MerchantStatsDetailViewModel on each get call, reading both
 * providers at that moment, so each instance gets whatever RepoUtil and MerchantApiImpl the
 * providers currently supply.
 */
package app.stats;

import app.merchant.api.MerchantApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.RepoUtil;

public final class MerchantStatsDetailViewModelFactory implements Factory<MerchantStatsDetailViewModel> {

    private final Provider<RepoUtil> repoUtilProvider;
    private final Provider<MerchantApiImpl> restaurantRepositoryProvider;

    public MerchantStatsDetailViewModelFactory(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        this.repoUtilProvider = repoUtilProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    }

    /**
     * Gives the same result as the constructor with the two providers.
     */
    public static MerchantStatsDetailViewModelFactory create(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        return new MerchantStatsDetailViewModelFactory(repoUtilProvider, restaurantRepositoryProvider);
    }

    @Override
    public MerchantStatsDetailViewModel get() {
        return new MerchantStatsDetailViewModel(this.repoUtilProvider.get(), this.restaurantRepositoryProvider.get());
    }
}
