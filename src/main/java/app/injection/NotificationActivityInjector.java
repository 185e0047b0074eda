package app.injection;

import android.app.Fragment;

import com.melrara.merchant.NotificationActivity;

import dagger.android.DispatchingAndroidInjector;
import app.analytics.EventTracker;
import app.network.SessionUtil;
import telbelix.TelbeLixController;

/**
 * Sets NotificationActivity's injected fields directly: each static method assigns one dependency
 * to the matching field of the given activity. No order between the three methods is enforced, and
 * any value passed, null included, is stored as is.
 */
public final class NotificationActivityInjector
  {
    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

    private javax.inject.Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

    private javax.inject.Provider<TelbeLixController> merchantServiceUtilProvider;

    private javax.inject.Provider<SessionUtil> sessionUtilProvider;

    private javax.inject.Provider<EventTracker> analyticsRepoProvider;

    /**
     * Stores the EventTracker in the activity's analyticsRepo field, replacing any earlier value;
     * calling it again simply overwrites the field.
     */
    public static void injectAnalyticsRepo(
      NotificationActivity instance, EventTracker analyticsRepo)
      {
        instance.analyticsRepo = analyticsRepo;
      }

    public static void injectMerchantServiceUtil(
      NotificationActivity instance, TelbeLixController merchantServiceUtil)
      {
        instance.merchantServiceUtil = merchantServiceUtil;
      }

    public static void injectSessionUtil(
      NotificationActivity instance, SessionUtil sessionUtil)
      {
        instance.sessionUtil = sessionUtil;
      }
  }
