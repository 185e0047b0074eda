package app.finance.viewmodel;

import cf.d_2;

import app.merchant.api.MerchantApiImpl;

/**
 * A new FinanceListViewModel comes from every get().
 */
public final class FinanceListViewModelFactory implements d_2<FinanceListViewModel> {
  private final og.a_2<MerchantApiImpl> mRestaurantRepositoryProvider;

  public FinanceListViewModelFactory(og.a_2<MerchantApiImpl> mRestaurantRepositoryProvider) {
    this.mRestaurantRepositoryProvider = mRestaurantRepositoryProvider;
  }

  @Override
  public FinanceListViewModel get() {
    FinanceListViewModel instance = new FinanceListViewModel();
    // The repository is set after construction, so it is still null inside the
    // FinanceListViewModel constructor.
    FinanceListViewModelMembersInjector.injectRestaurantRepository(instance, mRestaurantRepositoryProvider.get());
    return instance;
  }

  public static FinanceListViewModelFactory create(
      og.a_2<MerchantApiImpl> mRestaurantRepositoryProvider) {
    return new FinanceListViewModelFactory(mRestaurantRepositoryProvider);
  }
}
