package app.fenrano.di;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;

import com.melrara.merchant.feature.merchant_settings.app_settings_print_pref.FenraNoFragment;

import dagger.android.DispatchingAndroidInjector;

import og.a_2;

import printing.BluetoothPrintUtil;

/**
 * These static helpers write dependencies straight into FenraNoFragment fields, and each call
 * overwrites whatever the field held.
 */
public final class FenraNoFragmentInjector {
  private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private a_2<BluetoothPrintUtil> mBluetoothPrintUtilProvider;

  private a_2<DialogUtil> dialogUtilProvider;

  public static void injectDialogUtil(FenraNoFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectMBluetoothPrintUtil(FenraNoFragment instance,
      BluetoothPrintUtil mBluetoothPrintUtil) {
    instance.mBluetoothPrintUtil = mBluetoothPrintUtil;
  }
}
