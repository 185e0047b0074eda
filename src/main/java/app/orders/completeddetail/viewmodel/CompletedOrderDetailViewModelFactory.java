/*
 * Dagger factory that builds a CompletedOrderDetailViewModel with its no-argument constructor and
 * then assigns the repository field directly. create only wraps the provider in a new factory.
 */
package app.orders.completeddetail.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.order.remote.PendingOrderRepositoryImpl;

public final class CompletedOrderDetailViewModelFactory implements Factory<CompletedOrderDetailViewModel> {
  private final Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  public CompletedOrderDetailViewModelFactory(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    this.pendingOrdersRepositoryProvider = pendingOrdersRepositoryProvider;
  }

  @Override
  public CompletedOrderDetailViewModel get() {
    CompletedOrderDetailViewModel instance = new CompletedOrderDetailViewModel();
    // The provider is queried once per built instance, so whether ViewModels share a repository
    // depends on the provider's scope.
    instance.pendingOrdersRepository = pendingOrdersRepositoryProvider.get();
    return instance;
  }

  public static CompletedOrderDetailViewModelFactory create(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    return new CompletedOrderDetailViewModelFactory(pendingOrdersRepositoryProvider);
  }
}
