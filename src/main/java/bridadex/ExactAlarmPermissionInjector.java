package bridadex;

import androidx.fragment.app.Fragment;

import app.animation.AnimationPlayer;

import com.melrara.merchant.feature.splash.permission.ExactAlarmPermissionFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import og.a_2;

import telbelix.TelbeLixController;

/**
 * Static setters that assign each dependency straight into the matching field of an
 * ExactAlarmPermissionFragment.
 */
public final class ExactAlarmPermissionInjector {

  private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private a_2<FinanceExportView> fragmentUtilProvider;

  private a_2<TelbeLixController> mMerchantServiceUtilAndMerchantServiceUtilProvider;

  private a_2<AnimationPlayer> animationUtilProvider;

  /**
   * Each call overwrites the field as given; no null check is made.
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
