/*
 * Static setters that place six dependencies directly into a ScreensaverPrefFragment's fields: a
 * logout dialog helper, a dialog helper, a finance export view, an event bus, a session helper and
 * a view-model factory. Each setter assigns exactly one field, so those fields must be accessible
 * from this package. Each field must be set before the fragment first uses it. The calls are
 * independent and may come in any order, and calling one again replaces the earlier value.
 */
package di.fragments;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_settings.ScreensaverPrefFragment;

import dagger.android.DispatchingAndroidInjector;

import app.logout.LogoutDialogUtil;
import app.dialog.DialogUtil;
import finance.export.FinanceExportView;
import app.events.RxBus;
import app.network.SessionUtil;
import app.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class ScreensaverPrefFragmentInjector {
  private Provider<LogoutDialogUtil> bottomSheetUtilProvider;
  private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
  private Provider<DialogUtil> dialogUtilProvider;
  private Provider<FinanceExportView> fragmentUtilProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<SessionUtil> sessionUtilProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public static void injectBottomSheetUtil(ScreensaverPrefFragment fragment, LogoutDialogUtil bottomSheetUtil) {
    fragment.bottomSheetUtil = bottomSheetUtil;
  }

  public static void injectDialogUtil(ScreensaverPrefFragment fragment, DialogUtil dialogUtil) {
    fragment.dialogUtil = dialogUtil;
  }

  /**
   * The fragment's field named fragmentUtil receives a FinanceExportView, which is the type its
   * users must expect.
   */
  public static void injectFragmentUtil(ScreensaverPrefFragment fragment, FinanceExportView fragmentUtil) {
    fragment.fragmentUtil = fragmentUtil;
  }

  public static void injectRxBus(ScreensaverPrefFragment fragment, RxBus rxBus) {
    fragment.rxBus = rxBus;
  }

  public static void injectSessionUtil(ScreensaverPrefFragment fragment, SessionUtil sessionUtil) {
    fragment.sessionUtil = sessionUtil;
  }

  public static void injectViewModelFactory(ScreensaverPrefFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
