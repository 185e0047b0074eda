/*
 * Builds FinanceReportViewModel instances for Dagger. Each get() constructs a new ViewModel and
 * then fills its two public dependency fields through FinanceReportViewModel_MembersInjector,
 * using values taken from the providers at that moment. Because injection happens after
 * construction, the ViewModel's constructor cannot use those fields.
 */
package merchant.finance;

import permission.PermissionService;

import app.merchant.api.MerchantApiImpl;

public final class FinanceReportViewModel_Factory implements dagger.internal.Factory<FinanceReportViewModel> {
    private final javax.inject.Provider<PermissionService> mAndroidPermissionProvider;
    private final javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    public FinanceReportViewModel_Factory(javax.inject.Provider<PermissionService> m, javax.inject.Provider<MerchantApiImpl> m2) {
        this.mAndroidPermissionProvider = m;
        this.mRestaurantRepositoryProvider = m2;
    }

    /**
     * Static entry point; it does the same as calling the constructor with the same two providers.
     */
    public static FinanceReportViewModel_Factory create(javax.inject.Provider<PermissionService> m, javax.inject.Provider<MerchantApiImpl> m2) {
        return new FinanceReportViewModel_Factory(m, m2);
    }

    @Override
    public FinanceReportViewModel get() {
        // Construction comes before injection, so the fields are null during the constructor and
        // set before get() returns.
        FinanceReportViewModel financeReportViewModel = new FinanceReportViewModel();
        FinanceReportViewModel_MembersInjector.injectAndroidPermission(financeReportViewModel, this.mAndroidPermissionProvider.get());
        FinanceReportViewModel_MembersInjector.injectRestaurantRepository(financeReportViewModel, this.mRestaurantRepositoryProvider.get());
        return financeReportViewModel;
    }
}
