package orders.dashboard;

import og.a_2;

import app.order.remote.PendingOrderRepositoryImpl;

public final class OrdersDashboardViewModelMembersInjector {
  private a_2<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  /**
   * Plain field assignment. It must run before any request method uses pendingOrdersRepository.
   */
  public static void injectPendingOrdersRepository(OrdersDashboardViewModel instance,
      PendingOrderRepositoryImpl pendingOrdersRepository) {
    instance.pendingOrdersRepository = pendingOrdersRepository;
  }
}
