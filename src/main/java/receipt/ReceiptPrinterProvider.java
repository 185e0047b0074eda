/*
 * Adapts receipt printer creation to Dagger's Factory interface. Each get() pulls a Context and a
 * PrinterDriver from the two injected providers and passes them to the static provide(). provide()
 * builds a new printer through ReceiptPrinterFactory and rejects a null result with checkNotNull,
 * so each call yields a separate printer.
 */
package receipt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import escpos.printer.PrinterDriver;

import javax.inject.Provider;

public final class ReceiptPrinterProvider implements Factory<ReceiptPrinter> {

    private Provider<Context> contextProvider;
    private Provider<PrinterDriver> bixolonPrinterProvider;

    public ReceiptPrinterProvider(Provider<Context> contextProvider,
            Provider<PrinterDriver> bixolonPrinterProvider) {
        this.contextProvider = contextProvider;
        this.bixolonPrinterProvider = bixolonPrinterProvider;
    }


    public static ReceiptPrinter provide(Context context, PrinterDriver bixolonPrinter) {
        return Preconditions.checkNotNull(ReceiptPrinterFactory.create(context,bixolonPrinter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReceiptPrinter get(){
        return ReceiptPrinterProvider.provide(contextProvider.get(),bixolonPrinterProvider.get());
    }

}
