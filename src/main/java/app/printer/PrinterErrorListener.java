/*
 * Turns printer error events into log lines by mapping the event's extended error code to a short
 * text.
 */
package app.printer;

import android.content.Context;

import jpos.events.ErrorEvent;
import jpos.events.ErrorListener;

import log.Logger;

public class PrinterErrorListener implements ErrorListener {

    public PrinterErrorListener(Context context) {
        // empty
    }

    @Override
    public void errorOccurred(ErrorEvent errorEvent) {
        // Uses the extended error code, not the basic one, so only these device-level values reach
        // the lookup.
        Logger.log(getErrorMessage(errorEvent.getErrorCodeExtended()));
    }

    public final String getErrorMessage(int errorCode) {
        String error;

        // For example, 203 yields "Paper empty"; any code without a case, such as 202, yields
        // "Unknown".
        switch (errorCode) {

            case 201:
                error = "Cover open";
                break;

            case 203:
                error = "Paper empty";
                break;

            case 2004:
                error = "Power off";
                break;

            default:
                error = "Unknown";
                break;
        }

        return error;
    }

}
