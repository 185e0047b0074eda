/*
 * Assigns PermissionService and MerchantApiImpl to FinanceReportViewModel's public fields through
 * static methods, which FinanceReportViewModel_Factory calls right after construction.
 */
package merchant.finance;

import permission.PermissionService;

import app.merchant.api.MerchantApiImpl;

public final class FinanceReportViewModel_MembersInjector {
    private javax.inject.Provider<PermissionService> mAndroidPermissionProvider;
    private javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

    /**
     * A plain field assignment, so a later call replaces whatever instance was set before.
     */
    public static void injectAndroidPermission(FinanceReportViewModel financeReportViewModel, PermissionService androidPermission) {
        financeReportViewModel.mAndroidPermission = androidPermission;
    }

    public static void injectRestaurantRepository(FinanceReportViewModel financeReportViewModel, MerchantApiImpl restaurantRepository) {
        financeReportViewModel.mRestaurantRepository = restaurantRepository;
    }
}
