/*
 * Creates a new PrinterStatusUpdateListener from the context on each call.
 */
package app.printer;

import android.content.Context;

import jpos.events.StatusUpdateListener;

public abstract class PrinterStatusUpdateListenerModule {

    public static StatusUpdateListener provideStatusUpdateListener(Context context) {
        return new PrinterStatusUpdateListener(context);
    }

}
