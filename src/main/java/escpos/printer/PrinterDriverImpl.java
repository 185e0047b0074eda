package escpos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.network.SessionUtil;

import io.reactivex.rxjava3.core.Observable;

import jpos.JposConst;
import jpos.JposException;
import jpos.POSPrinter;
import jpos.POSPrinterConst;
import jpos.events.ErrorListener;
import jpos.events.StatusUpdateListener;

/**
 * Drives the Bixolon printer through JavaPOS. The printer saved in the session is opened under its
 * address, claimed and enabled; each receipt is one print transaction on the receipt station,
 * ended with a paper cut. Text lines carry the escape sequences of {@link PrinterCommands}.
 * Printer failures are rethrown as IllegalStateException.
 */
public class PrinterDriverImpl implements PrinterDriver {

    private static final int CLAIM_TIMEOUT = 5000;

    private static final int FONT_SIZE = 1;

    private final POSPrinter mPosPrinter;
    private final SessionUtil mSessionUtil;

    /**
     * The context argument is neither stored nor used.
     */
    public PrinterDriverImpl(Context context, POSPrinter posPrinter, SessionUtil sessionUtil,
                             StatusUpdateListener statusUpdateListener, ErrorListener errorListener) {
        mPosPrinter = posPrinter;
        mSessionUtil = sessionUtil;
        mPosPrinter.addStatusUpdateListener(statusUpdateListener);
        mPosPrinter.addErrorListener(errorListener);
    }

    @Override
    public Observable<POSPrinter> getPrinter() {
        return Observable.just(mPosPrinter);
    }

    @Override
    public Observable<Boolean> observeConnection() {
        return Observable.fromCallable(this::connect);
    }

    @Override
    public boolean isPrinterReady() {
        try {
            return mPosPrinter.getDeviceEnabled();
        } catch (JposException e) {
            // A closed printer is not ready; the caller connects it.
            return false;
        }
    }

    @Override
    public String getPrinterType(String deviceName) {
        // Bixolon printers are paired under their model name, e.g. "SPP-R310" or "SRP-350III".
        if (deviceName != null && (deviceName.startsWith("SPP-") || deviceName.startsWith("SRP-"))) {
            return deviceName;
        }
        return "";
    }

    @Override
    public void beginPrint() {
        try {
            mPosPrinter.transactionPrint(POSPrinterConst.PTR_S_RECEIPT, POSPrinterConst.PTR_TP_TRANSACTION);
        } catch (JposException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void endPrint() {
        try {
            mPosPrinter.printNormal(POSPrinterConst.PTR_S_RECEIPT, PrinterCommands.getCommand(1001));
            mPosPrinter.transactionPrint(POSPrinterConst.PTR_S_RECEIPT, POSPrinterConst.PTR_TP_NORMAL);
        } catch (JposException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getAlignCenter() {
        return POSPrinterConst.PTR_BM_CENTER;
    }

    @Override
    public int getAlignLeft() {
        return POSPrinterConst.PTR_BM_LEFT;
    }

    @Override
    public int getAlignRight() {
        return POSPrinterConst.PTR_BM_RIGHT;
    }

    @Override
    public int getFontSize() {
        return FONT_SIZE;
    }

    @Override
    public void printText(String text, int alignment, int textSize, int font) {
        // Normal attributes first, then alignment (commands 4-6), font (1-3) and vertical size (25-32).
        String commands = PrinterCommands.getCommand(0)
                + PrinterCommands.getCommand(alignment == POSPrinterConst.PTR_BM_CENTER ? 5
                        : alignment == POSPrinterConst.PTR_BM_RIGHT ? 6 : 4)
                + PrinterCommands.getCommand(font)
                + PrinterCommands.getCommand(25 + textSize);
        try {
            mPosPrinter.printNormal(POSPrinterConst.PTR_S_RECEIPT, commands + text);
        } catch (JposException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * JavaPOS printBitmap takes no brightness, so that argument is not sent.
     */
    @Override
    public void printBitmap(Bitmap bitmap, int width, int alignment, int brightness) {
        try {
            mPosPrinter.printBitmap(POSPrinterConst.PTR_S_RECEIPT, bitmap, width, alignment);
        } catch (JposException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens, claims and enables the saved printer. Returns false when no printer is saved; a
     * printer failure ends the connection observable with the JposException.
     */
    private boolean connect() throws JposException {
        String address = mSessionUtil.getPrinterAddress();
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (mPosPrinter.getState() == JposConst.JPOS_S_CLOSED) {
            mPosPrinter.open(address);
        }
        if (!mPosPrinter.getClaimed()) {
            mPosPrinter.claim(CLAIM_TIMEOUT);
        }
        mPosPrinter.setDeviceEnabled(true);
        return mPosPrinter.getDeviceEnabled();
    }
}
