/*
 * Sets the injected dependencies of a ScreenSaverActivity through static methods. Each method
 * writes one field on the given activity.
 */
package screensaver;

import android.app.Fragment;

import com.melrara.merchant.feature.screen_saver.ScreenSaverActivity;

import dagger.android.DispatchingAndroidInjector;

import app.network.SessionUtil;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import app.events.RxBus;

public final class ScreenSaverActivityMembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * Each method assigns straight to a field the activity exposes to this package. Repeating a call
   * replaces the previous value.
   */
  public static void injectFragmentUtil(ScreenSaverActivity instance, FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }

  /**
   * The SessionUtil passed in becomes the activity's sessionUtil field.
   */
  public static void injectSessionUtil(ScreenSaverActivity instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }

  /**
   * The RxBus passed in is stored as the activity's rxBus field.
   */
  public static void injectRxBus(ScreenSaverActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

}
