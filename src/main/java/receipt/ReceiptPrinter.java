/*
 * Declares the receipt printing operations: whole sections built from order detail and fare data
 * (header with logo, items, options, fare summary, footer), plus single-line helpers that differ
 * in alignment and size. ReceiptPrinterFactory supplies BixolonReceiptPrinter as the
 * implementation.
 */
package receipt;

import com.melrara.merchant.data.model.pending_order_detail.FareDetails;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;

public interface ReceiptPrinter {
    void printOrderItems(PendingOrderDetail pendingOrderDetail, boolean isDeliveryOrder);

    void printLeftLine(String text);

    /**
     * In BixolonReceiptPrinter a null alignment centers the line.
     */
    void printAlignedLine(String text, Integer alignment);

    void printHeader(PendingOrderDetail pendingOrderDetail, int receiptLogo);

    void printFooter();

    void printCenteredLine(String text);

    void printIndentedLine(String text);

    /**
     * The second argument is printed in parentheses after "Total".
     */
    void printFareSummary(FareDetails fareDetails, String isPaidUsingCard);

    void printOrderOptions(PendingOrderDetail pendingOrderDetail);

    /**
     * Prints a centered line in the given driver text size.
     */
    void printSizedText(String text, int textSize);
}
