/*
 * Creates FinanceSummaryViewModel for Dagger. Each get() constructs a new ViewModel and then sets
 * its repository field from the provider through FinanceSummaryViewModel_MembersInjector, so the
 * field is null inside the ViewModel's constructor.
 */
package merchant.finance;

import app.merchant.api.MerchantApiImpl;

public final class FinanceSummaryViewModel_Factory implements dagger.internal.Factory<FinanceSummaryViewModel> {
    private final javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    public FinanceSummaryViewModel_Factory(javax.inject.Provider<MerchantApiImpl> m) {
        this.mRestaurantRepositoryProvider = m;
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static FinanceSummaryViewModel_Factory create(javax.inject.Provider<MerchantApiImpl> m) {
        return new FinanceSummaryViewModel_Factory(m);
    }

    @Override
    public FinanceSummaryViewModel get() {
        FinanceSummaryViewModel financeSummaryViewModel = new FinanceSummaryViewModel();
        FinanceSummaryViewModel_MembersInjector.injectRestaurantRepository(financeSummaryViewModel, this.mRestaurantRepositoryProvider.get());
        return financeSummaryViewModel;
    }
}
