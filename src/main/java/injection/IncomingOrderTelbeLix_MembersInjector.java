package injection;

import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;

import app.network.SessionUtil;

import og.a_2;

public final class IncomingOrderTelbeLix_MembersInjector {
  private a_2<SessionUtil> sessionUtilProvider;

  /**
   * Sets the service's sessionUtil field to the given SessionUtil.
   */
  public static void injectSessionUtil(IncomingOrderTelbeLix instance,
      SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}
