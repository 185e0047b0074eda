/*
 * Writes six collaborators straight into a PendingOrderService's fields: a
 * PendingOrderRepositoryImpl, a SessionUtil, a MerchantApiImpl, an RxBus, a
 * MerchantConfigRepository and a TelbeLixController. Each static setter assigns only its own
 * field, so the calls can come in any order, and none of them checks for null.
 */
package injection;

import com.melrara.merchant.di.modules.service.PendingOrderService;

import app.config.MerchantConfigRepository;

import app.events.RxBus;

import app.merchant.api.MerchantApiImpl;

import app.network.SessionUtil;

import app.order.remote.PendingOrderRepositoryImpl;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class PendingOrderService_MembersInjector {
  private Provider<PendingOrderRepositoryImpl> mPendingOrdersRepositoryProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<MerchantApiImpl> mRestaurantRepositoryProvider;

  private Provider<RxBus> mRxBusProvider;

  private Provider<MerchantConfigRepository> commonRepositoryProvider;

  private Provider<TelbeLixController> merchantServiceUtilProvider;

  public static void injectMPendingOrdersRepository(PendingOrderService instance,
      PendingOrderRepositoryImpl mPendingOrdersRepository) {
    instance.mPendingOrdersRepository = mPendingOrdersRepository;
  }

  public static void injectSessionUtil(PendingOrderService instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }

  /**
   * The field is named mRestaurantRepository, but the value stored in it is a MerchantApiImpl.
   */
  public static void injectMRestaurantRepository(PendingOrderService instance,
      MerchantApiImpl mRestaurantRepository) {
    instance.mRestaurantRepository = mRestaurantRepository;
  }

  public static void injectMRxBus(PendingOrderService instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }

  /**
   * commonRepository receives a MerchantConfigRepository, passed in unchanged.
   */
  public static void injectCommonRepository(PendingOrderService instance,
      MerchantConfigRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  /**
   * merchantServiceUtil holds the TelbeLixController.
   */
  public static void injectMerchantServiceUtil(PendingOrderService instance,
      TelbeLixController merchantServiceUtil) {
    instance.merchantServiceUtil = merchantServiceUtil;
  }
}
