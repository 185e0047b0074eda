/*
 * Static setters that a dependency-injection framework calls to fill a LoginFragment. Each one
 * assigns its argument straight to the matching field of the given fragment, with no null check. A
 * null argument is therefore stored as is, and a repeated call replaces the earlier value. The
 * methods share no state and can run in any order, but all of them must run before the fragment
 * reads those fields.
 */
package login;

import androidx.fragment.app.Fragment;

import app.analytics.EventTracker;
import app.animation.AnimationPlayer;
import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.viewmodel.ViewModelFactory;
import com.melrara.merchant.feature.login.LoginFragment;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class LoginFragmentInjector {

  private Provider<DialogUtil> mDialogUtilProvider;

  private Provider<LogoutDialogUtil> mBottomSheetUtilProvider;

  private Provider<AnimationPlayer> animationProvider;

  private Provider<EventTracker> analyticsRepoProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * LoginFragment sits in another package, so each field written here must be public for these
   * assignments to compile.
   */
  public static void injectDialogUtil(LoginFragment instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  /**
   * The LogoutDialogUtil argument is stored in the field named mBottomSheetUtil.
   */
  public static void injectBottomSheetUtil(LoginFragment instance, LogoutDialogUtil mBottomSheetUtil) {
    instance.mBottomSheetUtil = mBottomSheetUtil;
  }

  public static void injectAnimation(LoginFragment instance, AnimationPlayer animation) {
    instance.animation = animation;
  }

  public static void injectAnalyticsRepo(LoginFragment instance, EventTracker analyticsRepo) {
    instance.analyticsRepo = analyticsRepo;
  }

  
  public static void injectSessionUtil(LoginFragment instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }

  public static void injectViewModelFactory(LoginFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
