package merchant.finance;

import app.merchant.api.MerchantApiImpl;

/**
 * Builds FinanceSummaryViewModel with its no-arg constructor and then injects the repository.
 * Every get() returns a new instance.
 */
public final class FinanceSummaryViewModel_Factory implements cf.d_2<FinanceSummaryViewModel> {
    private final og.a_2<MerchantApiImpl> mRestaurantRepositoryProvider;

    public FinanceSummaryViewModel_Factory(og.a_2<MerchantApiImpl> m) {
        this.mRestaurantRepositoryProvider = m;
    }

    public static FinanceSummaryViewModel_Factory create(og.a_2<MerchantApiImpl> m) {
        return new FinanceSummaryViewModel_Factory(m);
    }

    @Override
    public FinanceSummaryViewModel get() {
        FinanceSummaryViewModel financeSummaryViewModel = new FinanceSummaryViewModel();
        FinanceSummaryViewModel_MembersInjector.injectRestaurantRepository(financeSummaryViewModel, this.mRestaurantRepositoryProvider.get());
        return financeSummaryViewModel;
    }
}
