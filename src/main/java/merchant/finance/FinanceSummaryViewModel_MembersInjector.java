/*
 * Sets FinanceSummaryViewModel's public repository field through a static method, which
 * FinanceSummaryViewModel_Factory calls right after construction.
 */
package merchant.finance;

import app.merchant.api.MerchantApiImpl;

public final class FinanceSummaryViewModel_MembersInjector {
    private javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    public static void injectRestaurantRepository(FinanceSummaryViewModel financeSummaryViewModel, MerchantApiImpl restaurantRepository) {
        financeSummaryViewModel.mRestaurantRepository = restaurantRepository;
    }
}
