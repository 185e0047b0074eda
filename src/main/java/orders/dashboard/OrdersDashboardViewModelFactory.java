/*
 * Dagger factory that builds a new OrdersDashboardViewModel on each get() and then injects its
 * repository, taking a fresh value from the provider every time. Calling create() and calling the
 * constructor give the same result.
 */
package orders.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.order.remote.PendingOrderRepositoryImpl;

public final class OrdersDashboardViewModelFactory implements Factory<OrdersDashboardViewModel> {
  private final Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  public OrdersDashboardViewModelFactory(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    this.pendingOrdersRepositoryProvider = pendingOrdersRepositoryProvider;
  }

  @Override
  public OrdersDashboardViewModel get() {
    OrdersDashboardViewModel instance = new OrdersDashboardViewModel();
    // The repository is set after construction, so the ViewModel's constructor cannot use it.
    OrdersDashboardViewModelMembersInjector.injectPendingOrdersRepository(instance, pendingOrdersRepositoryProvider.get());
    return instance;
  }

  public static OrdersDashboardViewModelFactory create(
      Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    return new OrdersDashboardViewModelFactory(pendingOrdersRepositoryProvider);
  }
}
