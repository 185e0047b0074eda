/*
 * Writes dependencies straight into a ConnectionAlertActivity through static methods, one per
 * field. Because this class sits in another package, the activity's mMerchantServiceUtil and
 * sessionUtil fields must be public for these assignments to compile. Each call replaces whatever
 * the field held before, and nothing checks for null.
 */
package injection.connectionalert;

import android.app.Fragment;

import com.melrara.merchant.feature.connection_alert.ConnectionAlertActivity;

import dagger.android.DispatchingAndroidInjector;

import app.network.SessionUtil;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class ConnectionAlertActivityInjector {
  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  public static void injectMerchantServiceUtil(ConnectionAlertActivity connectionAlertActivity,
      TelbeLixController merchantServiceUtil) {
    connectionAlertActivity.mMerchantServiceUtil = merchantServiceUtil;
  }

  public static void injectSessionUtil(ConnectionAlertActivity connectionAlertActivity,
      SessionUtil sessionUtil) {
    connectionAlertActivity.sessionUtil = sessionUtil;
  }
}
