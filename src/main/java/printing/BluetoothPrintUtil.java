package printing;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;

import java.util.List;

import jpos.POSPrinter;

import mf.k_2;

/**
 * Bluetooth receipt printing: adapter state, the paired printer list, the printer saved in the
 * session, and printing order and invoice receipts.
 */
public interface BluetoothPrintUtil
{
    k_2<POSPrinter> getPrinter();

    boolean isBluetoothAvailable();

    void printCopyright();

    boolean isBluetoothEnabled();

    Intent getEnableBluetoothIntent();

    List<BluetoothDevice> getPairedPrinters();

    void clearDeviceSession();

    void setPrinterEnabled(boolean printerEnabled);

    Intent getBluetoothSettingsIntent();

    k_2<Boolean> observeConnection();

    void connectToFirstPairedPrinter();

    k_2<List<BluetoothDevice>> getAvailablePrinters();

    boolean hasSavedPrinter();

    boolean isPrinterReady();

    void printOrderDetail(PendingOrderDetail order);

    String getSavedPrinterAddress();

    void printInvoice(PendingOrderDetail order);
}
