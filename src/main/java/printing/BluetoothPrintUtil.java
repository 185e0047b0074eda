package printing;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;

import java.util.List;

import jpos.POSPrinter;

import io.reactivex.rxjava3.core.Observable;

/**
 * Bluetooth receipt printing: adapter state, the paired printer list, the printer saved in the
 * session, and printing order and invoice receipts.
 */
public interface BluetoothPrintUtil
{
    Observable<POSPrinter> getPrinter();

    boolean isBluetoothAvailable();

    void printCopyright();

    boolean isBluetoothEnabled();

    Intent getEnableBluetoothIntent();

    List<BluetoothDevice> getPairedPrinters();

    void clearDeviceSession();

    void setPrinterEnabled(boolean printerEnabled);

    Intent getBluetoothSettingsIntent();

    Observable<Boolean> observeConnection();

    void connectToFirstPairedPrinter();

    Observable<List<BluetoothDevice>> getAvailablePrinters();

    boolean hasSavedPrinter();

    boolean isPrinterReady();

    void printOrderDetail(PendingOrderDetail order);

    String getSavedPrinterAddress();

    void printInvoice(PendingOrderDetail order);
}
