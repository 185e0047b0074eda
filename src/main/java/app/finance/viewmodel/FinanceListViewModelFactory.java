/*
 * Supplies view models to Dagger. Each get call constructs a new FinanceListViewModel and then
 * sets its repository from the provider, so the instance is ready for loadFinanceList; create only
 * wraps the constructor.
 */
package app.finance.viewmodel;

import dagger.internal.Factory;

import app.merchant.api.MerchantApiImpl;

public final class FinanceListViewModelFactory implements Factory<FinanceListViewModel> {
  private final javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

  public FinanceListViewModelFactory(javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider) {
    this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
  }

  @Override
  public FinanceListViewModel get() {
    FinanceListViewModel instance = new FinanceListViewModel();
    // The view model has only a no-argument constructor, so the repository is assigned as a field
    // after construction.
    FinanceListViewModelMembersInjector.injectRestaurantRepository(instance, mRestaurantRepositoryProvider.get());
    return instance;
  }

  public static FinanceListViewModelFactory create(
      javax.inject.Provider<MerchantApiImpl> mRestaurantRepositoryProvider) {
    return new FinanceListViewModelFactory(mRestaurantRepositoryProvider);
  }
}
