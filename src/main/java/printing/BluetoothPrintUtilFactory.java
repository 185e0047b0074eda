package printing;

import android.content.Context;

import cf.d_2;

import cf.h_2;

import app.network.SessionUtil;

import escpos.printer.PrinterDriver;

import og.a_2;

import receipt.ReceiptPrinter;

/**
 * Builds the print util from four providers. Each get call reads every provider and creates a new
 * BluetoothPrintUtilImpl.
 */
public final class BluetoothPrintUtilFactory implements d_2<BluetoothPrintUtil> {
    private a_2<Context> contextProvider;
    private a_2<PrinterDriver> bixolonPrinterProvider;
    private a_2<SessionUtil> sessionUtilProvider;
    private a_2<ReceiptPrinter> receiptBuilderProvider;

    /**
     * Proxies {@link BluetoothPrintUtilModule#provideBluetoothPrintUtil(Context, PrinterDriver, SessionUtil, ReceiptPrinter)}.
     */
    public static BluetoothPrintUtil proxyProvideBluetoothPrintUtil(Context context, PrinterDriver bixolonPrinter,
            SessionUtil sessionUtil, ReceiptPrinter receiptBuilder) {
        // Goes through the module method, so both paths build the instance the same way.
        return h_2.c(
                BluetoothPrintUtilModule.provideBluetoothPrintUtil(context, bixolonPrinter, sessionUtil, receiptBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BluetoothPrintUtil get() {
        // Providers are read in constructor argument order.
        return proxyProvideBluetoothPrintUtil(contextProvider.get(), bixolonPrinterProvider.get(), sessionUtilProvider.get(),
                receiptBuilderProvider.get());
    }
}
