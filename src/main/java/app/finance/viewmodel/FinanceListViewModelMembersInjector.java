/*
 * Writes the repository straight into the view model's public field, the step the factory runs
 * after construction.
 */
package app.finance.viewmodel;

import app.merchant.api.MerchantApiImpl;

public final class FinanceListViewModelMembersInjector {
  private javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

  public static void injectRestaurantRepository(FinanceListViewModel instance,
      MerchantApiImpl mRestaurantRepository) {
    instance.mRestaurantRepository = mRestaurantRepository;
  }
}
