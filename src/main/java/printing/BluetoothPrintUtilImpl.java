/*
 * Implements BluetoothPrintUtil on top of the device's default BluetoothAdapter, a PrinterDriver
 * and a ReceiptPrinter. getAvailablePrinters refills the shared pairedPrinterList, which
 * getPairedPrinters and connectToFirstPairedPrinter then read, so those see an empty list until
 * discovery has run. The chosen printer's address and name are kept in SessionUtil. Each print
 * method wraps its ReceiptPrinter calls between beginPrint and endPrint on the driver.
 */
package printing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Pair;

import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.live.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import jpos.POSPrinter;

import app.network.SessionUtil;

import escpos.printer.PrinterDriver;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;


import receipt.ReceiptPrinter;

public class BluetoothPrintUtilImpl implements BluetoothPrintUtil {
    private final SessionUtil mSessionUtil;
    private final PrinterDriver mBixolonPrinter;
    private final Context mContext;
    private final ReceiptPrinter receiptBuilder;
    /**
     * Stays null when getDefaultAdapter returns null on hardware without Bluetooth, or when the
     * lookup throws; isBluetoothAvailable reports exactly this.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * The same list object is cleared, refilled and returned by getAvailablePrinters, so a caller
     * holding an earlier result sees the new contents.
     */
    private List<BluetoothDevice> pairedPrinterList = new ArrayList<>();

    public BluetoothPrintUtilImpl(Context context, PrinterDriver bixolonPrinter, SessionUtil sessionUtil,
            ReceiptPrinter receiptBuilder) {
        mSessionUtil = sessionUtil;
        mBixolonPrinter = bixolonPrinter;
        mContext = context;
        this.receiptBuilder = receiptBuilder;
        Logger.log("BluetoothPrintUilImpl");
        // Runs once per instance; a failure is logged and leaves the adapter null, so construction
        // does not fail.
        initBluetoothAdapter();
    }

    @Override
    public Observable<POSPrinter> getPrinter() {
        return mBixolonPrinter.getPrinter();
    }

    @Override
    public boolean isBluetoothAvailable() {
        return mBluetoothAdapter != null;
    }

    @Override
    public void printCopyright() {
        try {
            mBixolonPrinter.beginPrint();
            receiptBuilder.printHeader(null, R.drawable.melrara_print_logo);
            receiptBuilder.printCenteredLine("-----------------------\n");
            final String copyRightText = "Copyright (C) " + Calendar.getInstance().get(Calendar.YEAR) +
                    "\nExample Holdings Inc.\nAll rights reserved.\n";
            receiptBuilder.printCenteredLine(copyRightText);
            receiptBuilder.printCenteredLine(new Date().toString());
            receiptBuilder.printCenteredLine("\n-----------------------\n\n\n");
            mBixolonPrinter.endPrint();
        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    @Override
    public boolean isBluetoothEnabled() {
        // Short-circuits so isEnabled is never called on a null adapter.
        return isBluetoothAvailable() && mBluetoothAdapter.isEnabled();
    }

    @Override
    public Intent getEnableBluetoothIntent() {
        return new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    }



    @Override
    public List<BluetoothDevice> getPairedPrinters() {
        // Returns the live field, not a copy.
        return pairedPrinterList;
    }

    @Override
    public void clearDeviceSession() {
        try {
            mSessionUtil.setPrinterAddress("");
            mSessionUtil.setPrinterName("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPrinterEnabled(boolean printerEnabled) {
        mSessionUtil.setPrinterEnabled(printerEnabled);
    }

    @Override
    public Intent getBluetoothSettingsIntent() {
        return new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
    }

    @Override
    public Observable<Boolean> observeConnection() {
        return mBixolonPrinter.observeConnection();
    }

    @Override
    public void connectToFirstPairedPrinter() {
        try {
            // Saves the first discovered printer, in list order, as the session printer. With an
            // empty list, noOp runs and the saved printer is left as it was.
            pairedPrinterList.stream()
                    .findFirst()
                    .ifPresentOrElse(this::saveDevice, BluetoothPrintUtilImpl::noOp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<List<BluetoothDevice>> getAvailablePrinters() {
        // Needs a non-null adapter, since getBondedPrinterDevices calls it directly.
        final Set<BluetoothDevice> pairedDevices = getBondedPrinterDevices();
        // Cleared first, so a device unpaired since the last call drops out and repeated calls add
        // no duplicates.
        pairedPrinterList.clear();
        for (BluetoothDevice pairedDevice : pairedDevices) {
            final String bixoPrinterType = mBixolonPrinter.getPrinterType(pairedDevice.getName());
            // Check if BxlPrinter supports device
            if (bixoPrinterType.equalsIgnoreCase(pairedDevice.getName())) {
                pairedPrinterList.add(pairedDevice);
            }
        }
        return Observable.just(pairedPrinterList);
    }

    @Override
    public boolean hasSavedPrinter() {
        return mSessionUtil.hasSavedPrinter();
    }

    @Override
    public boolean isPrinterReady() {
        return mBixolonPrinter.isPrinterReady();
    }

    @Override
    public void printOrderDetail(PendingOrderDetail detail) {
        // A null detail prints nothing and raises nothing.
        if (detail != null) {
            try {


                mBixolonPrinter.beginPrint();
                receiptBuilder.printHeader(detail, R.drawable.melrara_print_logo);

                receiptBuilder.printIndentedLine(String.format("%s %s\n", "Order ID", detail.getJobId()));
                receiptBuilder.printCenteredLine(String.format("%s\n", detail.getCreatedAtStr()));
                receiptBuilder.printCenteredLine("----------------------------------------\n\n");
                // The items section is the same call as in printInvoice, except that the flag is
                // false here and true there.
                receiptBuilder.printOrderItems(detail, false);
                receiptBuilder.printCenteredLine("----------------------------------------\n");
                receiptBuilder.printFooter();
                receiptBuilder.printCenteredLine(String.format("%s%s", System.lineSeparator(), System.lineSeparator()));
                mBixolonPrinter.endPrint();
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    @Override
    public String getSavedPrinterAddress() {
        return mSessionUtil.getPrinterAddress();
    }

    @Override
    public void printInvoice(PendingOrderDetail detail) {
        // There is no try block here, unlike printOrderDetail, so an exception from the driver or
        // receipt printer reaches the caller and endPrint is not reached.
        if (detail != null) {
            mBixolonPrinter.beginPrint();
            receiptBuilder.printHeader(detail, R.drawable.melrara_print_logo);

            receiptBuilder.printSizedText(String.format("%s\n", "Invoice"), 2);
            receiptBuilder.printCenteredLine(String.format("%s\n\n", mSessionUtil.getMerchantName()));

            // Build order info list
            List<Pair<String, String>> infoList = buildInvoiceItems(detail);
            // Print order info
            for (Pair<String, String> pair : infoList) {
                // Each pair becomes one left-aligned line indented by two spaces. For example,
                // ("Order ID:", "J1") prints "  Order ID: J1" followed by the line separator.
                receiptBuilder.printLeftLine(String.format("  %s %s%s", pair.first, pair.second, System.lineSeparator()));
            }
            receiptBuilder.printLeftLine(System.lineSeparator());
            receiptBuilder.printLeftLine("---------------------------------------------\n\n");
            // Build Invoice Item Layout
            receiptBuilder.printOrderItems(detail, true);
            //Line Break
            receiptBuilder.printLeftLine("---------------------------------------------\n\n");
            // New Invoice Total Section
            receiptBuilder.printFareSummary(detail.getJobData().getFareDetails(), mSessionUtil.getCurrencyCode());

            receiptBuilder.printFooter();
            receiptBuilder.printCenteredLine(String.format("%s%s", System.lineSeparator(), System.lineSeparator()));
            mBixolonPrinter.endPrint();
        }
    }

    public Set<BluetoothDevice> getBondedPrinterDevices(){
        return mBluetoothAdapter.getBondedDevices();
    }


    /**
     * Yields two to four pairs in a fixed order: order ID, then the creation date with an empty
     * value, then rider and customer only when their names are non-null and non-empty. For
     * example, a rider with a blank customer name gives three pairs.
     */
    public final List<Pair<String, String>> buildInvoiceItems(PendingOrderDetail order) {
        final List<Pair<String, String>> invoiceItems = new ArrayList<>();
        invoiceItems.add(Pair.create("Order ID:", order.getJobId()));
        invoiceItems.add(Pair.create(order.getCreatedAtStr(), ""));
        if (order.getRiderName() != null && !order.getRiderName().isEmpty())
            invoiceItems.add(Pair.create("Rider:", order.getRiderName()));
        if (order.getCustomerName() != null && !order.getCustomerName().isEmpty())
            invoiceItems.add(Pair.create("Customer:", order.getCustomerName()));
        return invoiceItems;
    }

    /**
     * An exception is printed and not rethrown. If setPrinterName fails after setPrinterAddress
     * succeeded, the address stays stored without the matching name.
     */
    public final void saveDevice(BluetoothDevice device) {
        try {
            mSessionUtil.setPrinterAddress(device.getAddress());
            mSessionUtil.setPrinterName(device.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initBluetoothAdapter() {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Empty action given to ifPresentOrElse when no printer has been discovered.
     */
    public static void noOp() {
    }
}
