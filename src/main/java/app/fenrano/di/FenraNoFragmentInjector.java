/*
 * Injection helpers for FenraNoFragment, with one static method per dependency: a DialogUtil and a
 * BluetoothPrintUtil. The helpers need no instance of this class and read none of its provider
 * fields.
 */
package app.fenrano.di;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;

import com.melrara.merchant.feature.merchant_settings.app_settings_print_pref.FenraNoFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import printing.BluetoothPrintUtil;

/**
 * These static helpers write dependencies straight into FenraNoFragment fields, and each call
 * overwrites whatever the field held.
 */
public final class FenraNoFragmentInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<BluetoothPrintUtil> mBluetoothPrintUtilProvider;

  private Provider<DialogUtil> dialogUtilProvider;

  public static void injectDialogUtil(FenraNoFragment instance, DialogUtil dialogUtil) {
    // No null check here: a null argument is stored as is.
    instance.dialogUtil = dialogUtil;
  }

  public static void injectMBluetoothPrintUtil(FenraNoFragment instance,
      BluetoothPrintUtil mBluetoothPrintUtil) {
    // Like injectDialogUtil, this assigns the argument directly, with no check on either
    // parameter.
    instance.mBluetoothPrintUtil = mBluetoothPrintUtil;
  }
}
