/*
 * Assigns dependencies to an ExactAlarmPermissionFragment through static methods that write its
 * fields directly, so callers need no instance of this class. Each method sets one field and does
 * no checks. The Provider fields are typed for the child fragment injector, FinanceExportView,
 * TelbeLixController and AnimationPlayer.
 */
package bridadex;

import androidx.fragment.app.Fragment;

import app.animation.AnimationPlayer;

import com.melrara.merchant.feature.splash.permission.ExactAlarmPermissionFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class ExactAlarmPermissionInjector {

  private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilAndMerchantServiceUtilProvider;

  private Provider<AnimationPlayer> animationUtilProvider;

  /**
   * The fragment's field must be public, since the fragment sits in another package. A null
   * argument is stored unchanged.
   */
  public static void injectAnimationUtil(
      ExactAlarmPermissionFragment instance, AnimationPlayer animationUtil) {
    instance.animationUtil = animationUtil;
  }

  public static void injectMerchantServiceUtil(
      ExactAlarmPermissionFragment instance, TelbeLixController merchantServiceUtil) {
    instance.merchantServiceUtil = merchantServiceUtil;
  }
}
