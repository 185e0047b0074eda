/*
 * Builds a BluetoothPrintUtil on each get call. It pulls a Context, PrinterDriver, SessionUtil and
 * ReceiptPrinter from its four providers and passes them to the module's static provider method.
 * No result is cached, so each get yields the new BluetoothPrintUtilImpl that the module
 * constructs.
 */
package printing;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.network.SessionUtil;

import escpos.printer.PrinterDriver;

import javax.inject.Provider;

import receipt.ReceiptPrinter;

public final class BluetoothPrintUtilFactory implements Factory<BluetoothPrintUtil> {
    private Provider<Context> contextProvider;
    private Provider<PrinterDriver> bixolonPrinterProvider;
    private Provider<SessionUtil> sessionUtilProvider;
    private Provider<ReceiptPrinter> receiptBuilderProvider;

    public BluetoothPrintUtilFactory(Provider<Context> contextProvider, Provider<PrinterDriver> bixolonPrinterProvider,
            Provider<SessionUtil> sessionUtilProvider, Provider<ReceiptPrinter> receiptBuilderProvider) {
        this.contextProvider = contextProvider;
        this.bixolonPrinterProvider = bixolonPrinterProvider;
        this.sessionUtilProvider = sessionUtilProvider;
        this.receiptBuilderProvider = receiptBuilderProvider;
    }

    /**
     * Proxies {@link BluetoothPrintUtilModule#provideBluetoothPrintUtil(Context, PrinterDriver, SessionUtil, ReceiptPrinter)}.
     */
    public static BluetoothPrintUtil proxyProvideBluetoothPrintUtil(Context context, PrinterDriver bixolonPrinter,
            SessionUtil sessionUtil, ReceiptPrinter receiptBuilder) {
        // Preconditions.checkNotNull throws a NullPointerException with the message below if the
        // module returns null; otherwise it returns the value unchanged.
        return Preconditions.checkNotNull(
                BluetoothPrintUtilModule.provideBluetoothPrintUtil(context, bixolonPrinter, sessionUtil, receiptBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BluetoothPrintUtil get() {
        // All four providers are queried on every call, in constructor order, so each dependency's
        // own binding decides whether one instance is shared or a new one is made.
        return proxyProvideBluetoothPrintUtil(contextProvider.get(), bixolonPrinterProvider.get(), sessionUtilProvider.get(),
                receiptBuilderProvider.get());
    }
}
