/*
 * Creates a fresh PrinterErrorListener for each request.
 */
package app.printer;

import android.content.Context;

import jpos.events.ErrorListener;

public abstract class PrinterErrorListenerModule {

    public static ErrorListener provideErrorListener(Context context) {
        return new PrinterErrorListener(context);
    }

}
