/*
 * Prints on a Bluetooth POS printer on request. Each start command carries an action for a test
 * print, a KOT print or an invoice print, which maps to print flag 0, 1 or 2. startPrint prints at
 * once when the helper reports the printer ready. Otherwise it watches the connection, fetches a
 * printer once the connection reports available, and prints only if that printer is claimed.
 * dispatchPrint and showPrintError both call stopSelf, so the service stops after a print attempt
 * or a failure.
 */
package com.melrara.merchant.di.modules.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.widget.Toast;

import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;

import dagger.android.DaggerService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import jpos.POSPrinter;

import log.Logger;

import printing.BluetoothPrintUtil;

public class MerchantPrintingService extends DaggerService {

    @Inject
    public BluetoothPrintUtil mBluetoothPrintUtil;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any connection watch that is still waiting for a printer.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without an action prints nothing and keeps the service running.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        Logger.info("action - %s", action);
        switch (action) {
            case "ACTION_MERCHANT_PRINTING_SERVICE_TEST_PRINT":
                startPrint(0, null);
                break;
            case "ACTION_MERCHANT_PRINTING_SERVICE_KOT_PRINT":
                // The order arrives as a Parcelable extra. dispatchPrint prints it only if it is a
                // PendingOrderDetail, so a missing extra or one of another type prints nothing but
                // still stops the service.
                Parcelable pendingOrderDetail = intent.getParcelableExtra("KOT_PRINT");
                startPrint(1, pendingOrderDetail);
                break;
            case "ACTION_MERCHANT_PRINTING_SERVICE_INVOICE_PRINT":
                Parcelable pendingOrderDetailInvoice = intent.getParcelableExtra("INVOICE_PRINT");
                startPrint(2, pendingOrderDetailInvoice);
                break;
        }

        return START_STICKY;
    }

    /**
     * doOnError only logs as the error passes through, so the error still ends the chain in
     * onPrintError.
     */
    private void onConnectionError(Throwable throwable) throws Throwable {
        Logger.warn(throwable);
    }

    private ObservableSource<POSPrinter> connectIfAvailable(Boolean b) throws Throwable {
        // A false connection state becomes an error, which leads to the failure toast through
        // onPrintError.
        if (b) {
            return mBluetoothPrintUtil.getPrinter();
        }
        return Observable.error(Exception::new);
    }

    private void onPrinterReady(int printFlag, Parcelable parcelable, POSPrinter posPrinter) throws Throwable {
        Logger.info("posPrinter - %s", posPrinter.getClaimed());
        // An unclaimed printer is treated as a failure and shows the same message as a connection
        // error.
        if (posPrinter.getClaimed()) {
            dispatchPrint(printFlag, parcelable);
        } else {
            showPrintError(0);
        }
    }

    private void onPrintError(Throwable e) throws Throwable {
        Logger.warn(e);
        showPrintError(0);
    }

    public final void startPrint(int printFlag, Parcelable parcelable) {
        if (!mBluetoothPrintUtil.isPrinterReady()) {
            // The connection watch starts on the computation scheduler. Results come back on the
            // main thread, where the toast in showPrintError must be shown.
            Disposable disposable = mBluetoothPrintUtil.observeConnection()
                    .doOnError(this::onConnectionError)
                    .flatMap(this::connectIfAvailable)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(posPrinter -> {
                        onPrinterReady(printFlag, parcelable, posPrinter);
                    }, (Throwable throwable) -> {
                        onPrintError(throwable);
                    });
            // Kept in the composite so onDestroy cancels a watch that is still pending.
            mCompositeDisposable.add(disposable);
        } else {
            Logger.info("Printer Device already enabled!");
            dispatchPrint(printFlag, parcelable);
        }
    }

    public final void dispatchPrint(int printFlag, Parcelable parcelable) {
        switch (printFlag) {
            case 0:
                mBluetoothPrintUtil.printCopyright();
                break;
            case 1:
                if (parcelable instanceof PendingOrderDetail) {
                    mBluetoothPrintUtil.printOrderDetail((PendingOrderDetail) parcelable);
                }
                break;
            case 2:
                if (parcelable instanceof PendingOrderDetail) {
                    mBluetoothPrintUtil.printInvoice((PendingOrderDetail) parcelable);
                }
                break;
        }

        // Stops after every flag, including unknown flags and skipped prints.
        stopSelf();
    }

    public final void showPrintError(int printFlag) {
        // Shows the same message for every failure, then stops, so the next request starts a new
        // service instance.
        Toast.makeText(getApplicationContext(), "Oops! Failed to print. Check printer connection.", Toast.LENGTH_LONG).show();
        stopSelf();
    }
}
