/*
 * Sets the sessionUtil field of an IncomingOrderTelbeLix through one static method, storing the
 * given SessionUtil as is, with no null check.
 */
package injection;

import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;

import app.network.SessionUtil;

import javax.inject.Provider;

public final class IncomingOrderTelbeLix_MembersInjector {
  private Provider<SessionUtil> sessionUtilProvider;

  public static void injectSessionUtil(IncomingOrderTelbeLix instance,
      SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}
