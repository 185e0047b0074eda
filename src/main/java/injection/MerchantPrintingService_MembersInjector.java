/*
 * Gives a MerchantPrintingService its BluetoothPrintUtil by writing the field directly in one
 * static method. A later call replaces the earlier value, and null is stored unchanged.
 */
package injection;

import com.melrara.merchant.di.modules.service.MerchantPrintingService;

import javax.inject.Provider;

import printing.BluetoothPrintUtil;

public final class MerchantPrintingService_MembersInjector {
  private Provider<BluetoothPrintUtil> mBluetoothPrintUtilProvider;

  public static void injectMBluetoothPrintUtil(MerchantPrintingService instance,
      BluetoothPrintUtil mBluetoothPrintUtil) {
    instance.mBluetoothPrintUtil = mBluetoothPrintUtil;
  }
}
