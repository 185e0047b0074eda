/*
 * Assigns the dialog helper, animation player and TelbeLixController to a
 * NotificationPermissionFragment through static methods that write its fields directly. Each call
 * sets one field, with no checks and no required order between the calls. The five Provider fields
 * are typed for the child fragment injector, FinanceExportView, TelbeLixController, DialogUtil and
 * AnimationPlayer.
 */
package bridadex;

import androidx.fragment.app.Fragment;

import app.animation.AnimationPlayer;
import app.dialog.DialogUtil;

import com.melrara.merchant.feature.splash.permission.NotificationPermissionFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class NotificationPermissionInjector {

  private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilAndMerchantServiceUtilProvider;

  private Provider<DialogUtil> dialogUtilProvider;

  private Provider<AnimationPlayer> animationUtilProvider;

  /**
   * Each target field must be public, as the fragment is in another package. Null is stored as
   * given.
   */
  public static void injectDialogUtil(
      NotificationPermissionFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectAnimationUtil(
      NotificationPermissionFragment instance, AnimationPlayer animationUtil) {
    instance.animationUtil = animationUtil;
  }

  public static void injectMerchantServiceUtil(
      NotificationPermissionFragment instance, TelbeLixController merchantServiceUtil) {
    instance.merchantServiceUtil = merchantServiceUtil;
  }
}
