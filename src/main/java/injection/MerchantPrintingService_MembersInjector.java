package injection;

import com.melrara.merchant.di.modules.service.MerchantPrintingService;

import og.a_2;

import printing.BluetoothPrintUtil;

public final class MerchantPrintingService_MembersInjector {
  private a_2<BluetoothPrintUtil> mBluetoothPrintUtilProvider;

  /**
   * Sets the service's mBluetoothPrintUtil field to the given print util.
   */
  public static void injectMBluetoothPrintUtil(MerchantPrintingService instance,
      BluetoothPrintUtil mBluetoothPrintUtil) {
    instance.mBluetoothPrintUtil = mBluetoothPrintUtil;
  }
}
