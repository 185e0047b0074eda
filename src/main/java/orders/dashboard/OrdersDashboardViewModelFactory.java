package orders.dashboard;

import cf.d_2;

import og.a_2;

import app.order.remote.PendingOrderRepositoryImpl;

public final class OrdersDashboardViewModelFactory implements d_2<OrdersDashboardViewModel> {
  private final a_2<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  public OrdersDashboardViewModelFactory(
      a_2<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    this.pendingOrdersRepositoryProvider = pendingOrdersRepositoryProvider;
  }

  @Override
  public OrdersDashboardViewModel get() {
    // Each get() returns a new view model whose repository is set before it is returned. Without
    // that, the request methods would throw NullPointerException.
    OrdersDashboardViewModel instance = new OrdersDashboardViewModel();
    OrdersDashboardViewModelMembersInjector.injectPendingOrdersRepository(instance, pendingOrdersRepositoryProvider.get());
    return instance;
  }

  public static OrdersDashboardViewModelFactory create(
      a_2<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider) {
    return new OrdersDashboardViewModelFactory(pendingOrdersRepositoryProvider);
  }
}
