/*
 * Builds a CompletedOrdersViewModel for dependency injection. Each get call makes a new view model
 * and sets its public repository field from the provider, so the repository is in place before
 * fetchOrders hands it to the data source factory.
 */
package orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.order.remote.PendingOrderRepositoryImpl;

public final class CompletedOrdersViewModelFactory implements Factory<CompletedOrdersViewModel> {
  private final Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  public CompletedOrdersViewModelFactory(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    this.pendingOrdersRepositoryProvider = pendingOrdersRepositoryProvider;
  }

  @Override
  public CompletedOrdersViewModel get() {
    CompletedOrdersViewModel instance = new CompletedOrdersViewModel();
    // Set after construction, so a view model made with new alone keeps a null repository.
    instance.pendingOrdersRepository = pendingOrdersRepositoryProvider.get();
    return instance;
  }

  public static CompletedOrdersViewModelFactory create(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    return new CompletedOrdersViewModelFactory(pendingOrdersRepositoryProvider);
  }
}
