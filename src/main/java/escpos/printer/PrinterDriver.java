package escpos.printer;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.Observable;

import jpos.POSPrinter;

/**
 * The receipt printer as the print util and the receipt layout use it: connection, one print job
 * between beginPrint and endPrint, and text and image output.
 */
public interface PrinterDriver {
    Observable<POSPrinter> getPrinter();

    /**
     * Connects to the printer saved in the session and emits whether it is ready to print.
     */
    Observable<Boolean> observeConnection();

    boolean isPrinterReady();

    /**
     * Returns the device name when it names a supported printer, otherwise an empty string.
     */
    String getPrinterType(String deviceName);

    void beginPrint();

    void endPrint();

    int getAlignCenter();

    int getAlignLeft();

    int getAlignRight();

    int getFontSize();

    /**
     * textSize 0 is normal height, n prints n + 1 times as high; font 1, 2 or 3 selects font A, B
     * or C.
     */
    void printText(String text, int alignment, int textSize, int font);

    void printBitmap(Bitmap bitmap, int width, int alignment, int brightness);
}
