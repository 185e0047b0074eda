/*
 * Static setter that stores a SessionUtil on the sessionUtil field of an OrderDetailActivity from
 * another package, so that field must be public for this assignment to compile.
 */
package jalvavia;

import android.app.Fragment;

import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import dagger.android.DispatchingAndroidInjector;
import app.network.SessionUtil;
import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
  supportFragmentInjectorProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  public static void injectSessionUtil(OrderDetailActivity instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}
