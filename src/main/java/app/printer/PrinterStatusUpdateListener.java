/*
 * Turns printer status update events into log lines by mapping the event's status code to a fixed
 * message prefixed with "StatusUpdate : ". It is built through PrinterStatusUpdateListenerModule
 * and its factory, in the same way as the error listener.
 */
package app.printer;

import android.content.Context;

import jpos.events.StatusUpdateEvent;
import jpos.events.StatusUpdateListener;

import log.Logger;

public class PrinterStatusUpdateListener implements StatusUpdateListener {

    public PrinterStatusUpdateListener(Context context) {
        // empty
    }

    @Override
    public void statusUpdateOccurred(StatusUpdateEvent statusUpdateEvent) {
        // Reads getStatus rather than an extended code. Every status is logged, including unknown
        // ones.
        Logger.log(getStatusMessage(statusUpdateEvent.getStatus()));
    }

    /**
     * The case order is not numeric, but that has no effect on a switch. For example, 25 yields
     * "StatusUpdate : Receipt Paper Near Empty", 2004 yields the power-off message, and an
     * unlisted value such as 13 yields "StatusUpdate : Unknown".
     */
    public final String getStatusMessage(int status) {
        String message;

        // Printer status update codes
        switch (status) {

            case 11:
                message = "StatusUpdate : Cover Open";
                break;

            case 12:
                message = "StatusUpdate : Cover OK";
                break;

            case 24:
                message = "StatusUpdate : Receipt Paper Empty";
                break;

            case 25:
                message = "StatusUpdate : Receipt Paper Near Empty";
                break;

            case 26:
                message = "StatusUpdate : Receipt Paper OK";
                break;

            case 1001:
                message = "StatusUpdate : Printer Idle";
                break;

            case 2001:
                message = "StatusUpdate : Power on";
                break;

            case 2004:
                message = "StatusUpdate : Power off";
                break;

            case 53:
                message = "StatusUpdate : Printer off line";
                break;

            case 54:
                message = "StatusUpdate : Printer on line";
                break;

            case 55:
                message = "StatusUpdate : Battery-OK";
                break;

            case 56:
                message = "StatusUpdate : Battery-Low";
                break;

            default:
                message = "StatusUpdate : Unknown";
                break;
        }

        return message;
    }

}
