/*
 * Builds a printer driver by passing the context, JavaPOS printer, session helper and both event
 * listeners straight to a new PrinterDriverImpl, so each call returns a separate driver.
 */
package escpos.printer;

import android.content.Context;

import app.network.SessionUtil;

import jpos.POSPrinter;
import jpos.events.ErrorListener;
import jpos.events.StatusUpdateListener;

/**
 * Provides {@link PrinterDriver} object.
 */
public abstract class PrinterDriverModule {
    public static PrinterDriver createDriver(Context context, POSPrinter jposPrinter, SessionUtil sessionUtil,
                                      StatusUpdateListener statusUpdateEventListener, ErrorListener errorEventListener) {
        return new PrinterDriverImpl(context, jposPrinter, sessionUtil, statusUpdateEventListener, errorEventListener);
    }
}
