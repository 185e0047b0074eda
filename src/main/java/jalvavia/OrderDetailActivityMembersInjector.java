package jalvavia;

import android.app.Fragment;

import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import dagger.android.DispatchingAndroidInjector;
import app.network.SessionUtil;
import og.a_2;

public final class OrderDetailActivityMembersInjector {
  private a_2<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private a_2<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
  supportFragmentInjectorProvider;

  private a_2<SessionUtil> sessionUtilProvider;

  /**
   * Writes directly onto the activity's field. OrderDetailActivity lives in another package, so
   * sessionUtil must stay public.
   */
  public static void injectSessionUtil(OrderDetailActivity instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}
