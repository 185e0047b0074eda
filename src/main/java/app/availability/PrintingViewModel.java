/*
 * Turns print requests for a pending order into service intents and print-type flags that
 * observers pick up through single-event live data. printInvoice and printKot each build an
 * explicit intent to MerchantPrintingService with createPrintIntent, carrying the order under its
 * own extra key, and post it for an observer to start. handlePrintType only posts boolean flags
 * and leaves the observer to choose which print call to make.
 */
package app.availability;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.di.modules.service.MerchantPrintingService;

import log.Logger;

import ui.SingleEventLiveData;

public class PrintingViewModel extends ViewModel {

    /**
     * Used only as the package context for the explicit intent's component, and kept for the view
     * model's whole life.
     */
    private final Context mContext;
    private SingleEventLiveData<Boolean> isKotSingleLiveEvent = new SingleEventLiveData<>();
    private SingleEventLiveData<Boolean> isInvoiceSingleLiveEvent = new SingleEventLiveData<>();
    /**
     * Posted true only for type 2, together with both single flags.
     */
    private SingleEventLiveData<Boolean> isKotAndInvoiceSingleLiveEvent = new SingleEventLiveData<>();
    private SingleEventLiveData<Intent> kotIntentSingleLiveEvent = new SingleEventLiveData<>();
    private SingleEventLiveData<Intent> invoiceIntentSingleLiveEvent = new SingleEventLiveData<>();



    public PrintingViewModel(Context context) {
        this.mContext = context;
    }

    public void printInvoice(PendingOrderDetail pendingOrderDetail) {
        // The action tells the service which job to run, and the extra key INVOICE_PRINT holds the
        // order; both strings have to agree with what the receiving service reads.
        Intent printDataIntent = createPrintIntent("ACTION_MERCHANT_PRINTING_SERVICE_INVOICE_PRINT", Pair.create("INVOICE_PRINT", pendingOrderDetail));
        invoiceIntentSingleLiveEvent.setValue(printDataIntent);
    }

    public SingleEventLiveData<Intent> getInvoiceIntentSingleLiveEvent() {
        return invoiceIntentSingleLiveEvent;
    }

    public SingleEventLiveData<Boolean> getIsInvoiceSingleLiveEvent() {
        return isInvoiceSingleLiveEvent;
    }

    public SingleEventLiveData<Boolean> getIsKotSingleLiveEvent() {
        return isKotSingleLiveEvent;
    }

    public void printKot(PendingOrderDetail pendingOrderDetail) {
        Intent printKotIntent = createPrintIntent("ACTION_MERCHANT_PRINTING_SERVICE_KOT_PRINT", Pair.create("KOT_PRINT", pendingOrderDetail));
        kotIntentSingleLiveEvent.setValue(printKotIntent);
    }

    public SingleEventLiveData<Intent> getKotIntentSingleLiveEvent() {
        return kotIntentSingleLiveEvent;
    }

    /**
     * Builds one intent: the pair's first value becomes the extra key and its second the
     * Parcelable payload, then the action is set. Passing a PendingOrderDetail here compiles only
     * because that type is Parcelable.
     */
    public final Intent createPrintIntent(String action, Pair<String, Parcelable> pendingOrderDetail) {
        Intent printIntent = new Intent(mContext, MerchantPrintingService.class);

        printIntent.putExtra(pendingOrderDetail.first, pendingOrderDetail.second);
        printIntent.setAction(action);

        return printIntent;
    }

    // 0 = KOT, 1 = invoice, 2 = KOT and invoice
    public void handlePrintType(int type) {
        // Any value other than 0, 1 or 2 logs and posts nothing. Type 2 posts the KOT and invoice
        // events as well as the combined one, so both are printed.
        switch (type) {
            case 0:
                Logger.log("KOT");
                isKotSingleLiveEvent.setValue(true);
                break;
            case 1:
                Logger.log("Invoice");
                isInvoiceSingleLiveEvent.setValue(true);
                break;
            case 2:
                Logger.log("KOT + Invoice");
                isKotAndInvoiceSingleLiveEvent.setValue(true);
                isKotSingleLiveEvent.setValue(true);
                isInvoiceSingleLiveEvent.setValue(true);
                break;
        }
    }
}
