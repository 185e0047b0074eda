/*
 * Assigns the pending-order repository directly to the ViewModel's public field; the factory calls
 * this right after construction.
 */
package orders.dashboard;

import javax.inject.Provider;

import app.order.remote.PendingOrderRepositoryImpl;

public final class OrdersDashboardViewModelMembersInjector {
  private Provider<PendingOrderRepositoryImpl> pendingOrdersRepositoryProvider;

  public static void injectPendingOrdersRepository(OrdersDashboardViewModel instance,
      PendingOrderRepositoryImpl pendingOrdersRepository) {
    instance.pendingOrdersRepository = pendingOrdersRepository;
  }
}
