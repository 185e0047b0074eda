/*
 * Builds the receipt printer for a context and driver, returning a new BixolonReceiptPrinter on
 * each call.
 */
package receipt;

import android.content.Context;

import escpos.printer.PrinterDriver;

public abstract class ReceiptPrinterFactory {

    public static ReceiptPrinter create(Context context, PrinterDriver bixolonPrinter){

        return new BixolonReceiptPrinter(context,bixolonPrinter);
    }
}
