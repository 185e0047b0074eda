/*
 * Supplies the BluetoothPrintUtil binding by constructing a new BluetoothPrintUtilImpl from the
 * four given collaborators on each call. BluetoothPrintUtilFactory calls it.
 */
package printing;

import android.content.Context;

import app.network.SessionUtil;

import escpos.printer.PrinterDriver;

import receipt.ReceiptPrinter;

public abstract class BluetoothPrintUtilModule {
    public static BluetoothPrintUtil provideBluetoothPrintUtil(Context context, PrinterDriver bixolonPrinter,
            SessionUtil sessionUtil, ReceiptPrinter receiptBuilder) {
        return new BluetoothPrintUtilImpl(context, bixolonPrinter, sessionUtil, receiptBuilder);
    }
}
