/*
 * Supplies a PrinterDriver for dependency injection. get pulls one value from each of the five
 * providers, in argument order, and passes them through provideDriver to
 * PrinterDriverModule.createDriver, which builds a new driver on every call. provideDriver turns a
 * null result from the module into an error.
 */
package escpos.printer;

import android.content.Context;

import app.network.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jpos.POSPrinter;
import jpos.events.ErrorListener;
import jpos.events.StatusUpdateListener;

public final class PrinterDriverModuleFactory implements Factory<PrinterDriver> {
    /**
     * The providers are only stored here and not resolved until get, so their values are fetched
     * again on every request.
     */
    private Provider<Context> contextProvider;

    private Provider<POSPrinter> posPrinterProvider;

    private Provider<SessionUtil> sessionUtilProvider;

    private Provider<StatusUpdateListener> statusUpdateListenerProvider;

    private Provider<ErrorListener> errorListenerProvider;

    public PrinterDriverModuleFactory(Provider<Context> contextProvider, Provider<POSPrinter> posPrinterProvider,
            Provider<SessionUtil> sessionUtilProvider, Provider<StatusUpdateListener> statusUpdateListenerProvider,
            Provider<ErrorListener> errorListenerProvider) {
        this.contextProvider = contextProvider;
        this.posPrinterProvider = posPrinterProvider;
        this.sessionUtilProvider = sessionUtilProvider;
        this.statusUpdateListenerProvider = statusUpdateListenerProvider;
        this.errorListenerProvider = errorListenerProvider;
    }

    @Override
    public PrinterDriver get() {
        // Each provider's get is called once per request, and no driver is kept between calls.
        return provideDriver(contextProvider.get(), posPrinterProvider.get(), sessionUtilProvider.get(), statusUpdateListenerProvider.get(), errorListenerProvider.get());
    }

    public static PrinterDriver provideDriver(Context context, POSPrinter jposPrinter, SessionUtil sessionUtil, StatusUpdateListener statusUpdateEventListener, ErrorListener errorEventListener) {
        // checkNotNull throws a NullPointerException with this message if createDriver returns
        // null, so a null driver is never injected.
        return Preconditions.checkNotNull(
                PrinterDriverModule.createDriver(context, jposPrinter, sessionUtil, statusUpdateEventListener, errorEventListener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
