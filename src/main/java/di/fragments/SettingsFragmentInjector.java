/*
 * Static setters that place six dependencies directly into a SettingsFragment's fields: a logout
 * dialog helper, a dialog helper, a finance export view, a Bluetooth print helper, a session
 * helper and a view-model factory. Each setter assigns exactly one field, so those fields must be
 * visible from this package. Each field must be set before the fragment reads it. The calls do not
 * depend on one another, and repeating one overwrites the earlier value.
 */
package di.fragments;

import androidx.fragment.app.Fragment;

import printing.BluetoothPrintUtil;

import com.melrara.merchant.feature.merchant_settings.SettingsFragment;

import dagger.android.DispatchingAndroidInjector;

import app.logout.LogoutDialogUtil;
import app.dialog.DialogUtil;
import finance.export.FinanceExportView;
import app.network.SessionUtil;
import app.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class SettingsFragmentInjector {
  private Provider<LogoutDialogUtil> bottomSheetUtilProvider;
  private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
  private Provider<DialogUtil> dialogUtilProvider;
  private Provider<FinanceExportView> fragmentUtilProvider;
  private Provider<BluetoothPrintUtil> mBluetoothPrintUtilProvider;
  private Provider<SessionUtil> sessionUtilProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public static void injectBottomSheetUtil(SettingsFragment fragment, LogoutDialogUtil bottomSheetUtil) {
    fragment.bottomSheetUtil = bottomSheetUtil;
  }

  public static void injectDialogUtil(SettingsFragment fragment, DialogUtil dialogUtil) {
    fragment.dialogUtil = dialogUtil;
  }

  public static void injectFragmentUtil(SettingsFragment fragment, FinanceExportView fragmentUtil) {
    fragment.fragmentUtil = fragmentUtil;
  }

  /**
   * Sets the fragment's mBluetoothPrintUtil field, the one dependency here that the screensaver
   * injector does not also supply.
   */
  public static void injectMBluetoothPrintUtil(SettingsFragment fragment, BluetoothPrintUtil mBluetoothPrintUtil) {
    fragment.mBluetoothPrintUtil = mBluetoothPrintUtil;
  }

  public static void injectSessionUtil(SettingsFragment fragment, SessionUtil sessionUtil) {
    fragment.sessionUtil = sessionUtil;
  }

  public static void injectViewModelFactory(SettingsFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
