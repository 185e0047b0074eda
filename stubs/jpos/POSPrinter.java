// Stand-in for the POSPrinter control of the Bixolon JavaPOS SDK for Android (jpos.*), which no registry serves.
package jpos;

import android.content.Context;
import android.graphics.Bitmap;

import jpos.events.ErrorListener;
import jpos.events.StatusUpdateEvent;
import jpos.events.StatusUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Output: whatever the app prints (printNormal text as sent, escape sequences included; one "[bitmap ...]" line per
 * printBitmap) is appended as UTF-8 to the file named by the system property merchant.printer.out, default
 * target/printer-out.txt under the working directory; an empty value discards it. States as a device: open, claim,
 * enable, then print; inside transactionPrint(TRANSACTION) output is held until transactionPrint(NORMAL).
 * Enabling reports JPOS_SUE_POWER_ONLINE to the status listeners; a write failure throws JPOS_E_FAILURE.
 */
public class POSPrinter implements JposConst, POSPrinterConst {

    public static final String OUTPUT_PROPERTY = "merchant.printer.out";

    private final List<StatusUpdateListener> statusUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();

    private String logicalName;
    private boolean claimed;
    private boolean enabled;
    private StringBuilder transaction;

    public POSPrinter(Context context) {
    }

    /**
     * Any name is accepted without a device lookup; JavaPOS open throws JposException when the
     * logical name is not configured.
     */
    public synchronized void open(String logicalDeviceName) {
        this.logicalName = logicalDeviceName;
    }

    /**
     * The timeout is ignored and the claim succeeds at once; JavaPOS claim waits up to timeout
     * milliseconds and can fail with JPOS_E_TIMEOUT.
     */
    public synchronized void claim(int timeout) throws JposException {
        if (logicalName == null) throw new JposException(JPOS_E_CLOSED, "Printer is not open");
        claimed = true;
    }

    public synchronized void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        if (!claimed) throw new JposException(JPOS_E_NOTCLAIMED, "Printer is not claimed");
        boolean poweredOn = deviceEnabled && !enabled;
        enabled = deviceEnabled;
        if (poweredOn) {
            for (StatusUpdateListener listener : statusUpdateListeners) {
                listener.statusUpdateOccurred(new StatusUpdateEvent(this, JPOS_SUE_POWER_ONLINE));
            }
        }
    }

    public synchronized boolean getDeviceEnabled() throws JposException {
        return enabled;
    }

    public synchronized boolean getClaimed() {
        return claimed;
    }

    /**
     * Only closed or idle are reported; JavaPOS also has busy and error states.
     */
    public synchronized int getState() {
        return logicalName == null ? JPOS_S_CLOSED : JPOS_S_IDLE;
    }

    public synchronized void release() {
        enabled = false;
        claimed = false;
        transaction = null;
    }

    public synchronized void close() {
        release();
        logicalName = null;
    }

    public void addStatusUpdateListener(StatusUpdateListener listener) {
        statusUpdateListeners.add(listener);
    }

    public void removeStatusUpdateListener(StatusUpdateListener listener) {
        statusUpdateListeners.remove(listener);
    }

    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeErrorListener(ErrorListener listener) {
        errorListeners.remove(listener);
    }

    public synchronized void printNormal(int station, String data) throws JposException {
        output(data);
    }

    /**
     * Writes a text line in place of the image and ignores the station, where JavaPOS prints the
     * bitmap on that station.
     */
    public synchronized void printBitmap(int station, Bitmap bitmap, int width, int alignment) throws JposException {
        output("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + " width=" + width + " align=" + alignment + "]\n");
    }

    public synchronized void transactionPrint(int station, int control) throws JposException {
        checkEnabled();
        if (control == PTR_TP_TRANSACTION) {
            transaction = new StringBuilder();
        } else if (control == PTR_TP_NORMAL && transaction != null) {
            String held = transaction.toString();
            transaction = null;
            write(held);
        }
    }

    private void output(String data) throws JposException {
        checkEnabled();
        if (transaction != null) {
            transaction.append(data);
        } else {
            write(data);
        }
    }

    private void checkEnabled() throws JposException {
        if (!enabled) throw new JposException(JPOS_E_DISABLED, "Printer is not enabled");
    }

    private static void write(String data) throws JposException {
        String path = System.getProperty(OUTPUT_PROPERTY, "target/printer-out.txt");
        if (path.isEmpty()) return;
        File file = new File(path);
        synchronized (POSPrinter.class) {
            if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new JposException(JPOS_E_FAILURE, "Printer output failed: " + e.getMessage());
            }
        }
    }
}
