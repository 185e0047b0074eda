/*
 * Dagger factory producing a MerchantStatsViewModel, with the RepoUtil and MerchantApiImpl read
 * from the providers at the moment get is called.
 */
package app.stats;

import app.merchant.api.MerchantApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.RepoUtil;

public final class MerchantStatsViewModelFactory implements Factory<MerchantStatsViewModel> {

    private final Provider<RepoUtil> repoUtilProvider;
    private final Provider<MerchantApiImpl> restaurantRepositoryProvider;

    public MerchantStatsViewModelFactory(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        this.repoUtilProvider = repoUtilProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    }

    /**
     * Gives the same factory as the constructor with these providers.
     */
    public static MerchantStatsViewModelFactory create(Provider<RepoUtil> repoUtilProvider, Provider<MerchantApiImpl> restaurantRepositoryProvider) {
        return new MerchantStatsViewModelFactory(repoUtilProvider, restaurantRepositoryProvider);
    }

    @Override
    public MerchantStatsViewModel get() {
        // No instance is cached, so two get calls yield two separate ViewModels.
        return new MerchantStatsViewModel(this.repoUtilProvider.get(), this.restaurantRepositoryProvider.get());
    }
}
