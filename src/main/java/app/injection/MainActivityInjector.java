/*
 * Sets MainActivity's injected fields directly: each static method assigns one dependency to the
 * matching field of the given activity. The methods only write the field and enforce no null check
 * or call order, so whatever is passed, including null, is stored.
 */
package app.injection;

import android.app.Fragment;

import com.melrara.merchant.MainActivity;

import dagger.android.DispatchingAndroidInjector;
import app.network.SessionUtil;
import telbelix.TelbeLixController;

public final class MainActivityInjector
  {
    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

    private javax.inject.Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

    private javax.inject.Provider<TelbeLixController> merchantServiceUtilProvider;

    private javax.inject.Provider<SessionUtil> sessionUtilProvider;

    /**
     * Overwrites any earlier value of merchantServiceUtil on the instance.
     */
    public static void injectMerchantServiceUtil(
      MainActivity instance, TelbeLixController merchantServiceUtil)
      {
        instance.merchantServiceUtil = merchantServiceUtil;
      }

    public static void injectSessionUtil(
      MainActivity instance, SessionUtil sessionUtil)
      {
        instance.sessionUtil = sessionUtil;
      }
  }
