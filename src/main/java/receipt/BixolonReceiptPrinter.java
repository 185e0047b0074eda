/*
 * Turns an order's detail into receipt text and a logo bitmap and sends them to a PrinterDriver
 * one line at a time. Every text helper ends in printTextLine, which passes the text, an alignment
 * code, a font size and a last argument of 1 to the driver. The alignment codes are read from the
 * driver once, in the constructor. Item lines are padded with String.format, for example a 30-wide
 * left-aligned label column and a 10-wide amount column, and amounts go through a money formatter
 * built from the context. Callers choose the sections: header, items or options, fare summary and
 * footer.
 */
package receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.format.CurrencyFormatter;
import app.format.MoneyFormatter;

import com.melrara.merchant.data.model.order_history.Markups;
import com.melrara.merchant.data.model.pending_order_detail.FareDetails;
import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.data.model.pending_order_detail.OrderOption;
import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;

import escpos.printer.PrinterDriver;

import java.util.ArrayList;
import java.util.List;

public class BixolonReceiptPrinter implements ReceiptPrinter {



    private final Context mContext;
    private final PrinterDriver mBixolonPrinter;
  /**
   * Built once from the context and used for every amount on the receipt.
   */
  private    CurrencyFormatter numericTextFormats;

    /**
     * If the driver throws while these are read, all three stay 0 and every aligned print sends
     * code 0.
     */
    private int align_center;
    private int align_left;
    private int align_right;



    public BixolonReceiptPrinter(Context context, PrinterDriver bixolonPrinter) {
         mContext=context;
         mBixolonPrinter=bixolonPrinter;
          numericTextFormats=MoneyFormatter.getInstanceWithContext(context);

         try{
             align_center=mBixolonPrinter.getAlignCenter();
             align_left=mBixolonPrinter.getAlignLeft();
             align_right=mBixolonPrinter.getAlignRight();

         }catch (Exception e){
             e.printStackTrace();
         }


    }


    @Override
    public void printOrderItems(PendingOrderDetail pendingOrderDetail,boolean isDeliveryOrder) {
        // Items are numbered from 1 in list order, and the counter advances for every item,
        // including those whose title line is skipped.
        int id = 0;
        for (OrderItem orderItem : pendingOrderDetail.getJobData().getOrderItems())
        {
            id = id + 1;
            // This if has no braces, so its body is the whole delivery/non-delivery if-else below.
            // An item with a null or empty total prints no title line in either mode, but its
            // options and note are still printed.
            if (orderItem.getItemTotal()!=null && !orderItem.getItemTotal().isEmpty())

                if(isDeliveryOrder) {

                    // Delivery layout: for example "1. Burger x 2" is padded to 30 characters,
                    // then the amount to 10, followed by %n and an extra newline. A total that is
                    // not numeric throws NumberFormatException out of this method.
                    printDefaultLine(String.format("  %-30s %-10s%n\n", String.format("%s. %s x %s",
                            id, orderItem.getName(), orderItem.getQty()),
                            numericTextFormats.formatAmount(Double.parseDouble(orderItem.getItemTotal()))));


                }else{
                 // The non-delivery layout has no price and uses a four-space indent.
                 printDefaultLine(String.format("    %s. %s  x %s \n",id, orderItem.getName(),
                         orderItem.getQty()));
             }

            printItemOptions(orderItem, isDeliveryOrder);
            // TextUtils.isEmpty treats both null and "" as having no note.
            if (!TextUtils.isEmpty(orderItem.getSpIns())) {
                // Delivery notes use a three-space indent and others use eight; the non-delivery
                // note text also gets a trailing blank line.
                printDefaultLine(isDeliveryOrder ? String.format("   %s\n", "Note:") : String.format("        %s\n", "Note:"));
                printLeftLine(isDeliveryOrder ? String.format("   %s\n", orderItem.getSpIns()) : String.format("        %s\n\n", orderItem.getSpIns()));
            }
        }
    }

    @Override
    public void printLeftLine(String text) {
        // Uses font size 0, while printDefaultLine uses the driver's font size.
        printTextLine(text, getAlignLeft(), 0, 1);
    }


    @Override
    public void printAlignedLine(String text, Integer alignLeft) {
        // The alignment argument is passed as the driver's alignment. A null value centers the
        // text.
        printTextLine(text, alignLeft == null ? getAlignCenter() : alignLeft, 0, 1);
    }

    @Override
    public void printHeader(PendingOrderDetail pendingOrderDetail, int receiptLogo) {
        Bitmap bitmap = loadBitmap(receiptLogo);
        // The logo is sent 200 wide and centered, and 70 is passed to the driver unchanged.
        printBitmap(bitmap, 200);
        printCenteredLine("\n");
        // A null delivery flag skips this line. Delivery prints "(Delivery)"; otherwise the
        // service type's label is printed, or "()" when there is no service type.
        if (pendingOrderDetail != null && (pendingOrderDetail.getIsOrderDelivery() != null)) {
            printCenteredLine(String.format("(%s)\n\n", "" +
                    (pendingOrderDetail.getIsOrderDelivery() ?
                            "Delivery" : (pendingOrderDetail.getOrderServiceType() == null ? "" : pendingOrderDetail.getOrderServiceType().getLabel()))));
        }
    }

    @Override
    public void printFooter() {
        // The footer text is fixed and does not depend on the order.
        printCenteredLine("Thank you for using OrderHub.\n\n");
    }

    @Override
    public void printCenteredLine(String text) {
        printTextLine(text, getAlignCenter(), 0, 1);
    }

    @Override
    public void printIndentedLine(String text) {
        // Centers the text at the driver's font size.
        printTextLine(text, getAlignCenter(), mBixolonPrinter.getFontSize(), 1);

    }

    @Override
    public void printFareSummary(FareDetails fareDetails, String isPaidUsingCard) {

        // The Subtotal line prints getInvoiceTotal, the same value the Total line prints below.
        printLeftLine(String.format("  %-30s  %-10s%n", "Subtotal", numericTextFormats.formatAmount(fareDetails.getInvoiceTotal())));
        printLeftLine("---------------------------------------------\n\n");

        // Each markup is printed with a "+" before its amount and no leading indent; getMarkups
        // must be non-null.
        for (Markups markup : fareDetails.getMarkups()) {
            printLeftLine(String.format("%-30s +%-10s%n", markup.getName(), numericTextFormats.formatAmount(markup.getValue())));
        }

        printLeftLine("---------------------------------------------\n\n");
        // The label is nested inside the 30-wide column, for example "  Total (Card)", and is
        // printed at the driver's font size.
        printDefaultLine(String.format("  %-30s  %-10s%n", String.format("  %s (%s)", "Total",
                isPaidUsingCard), numericTextFormats.formatAmount(fareDetails.getInvoiceTotal())));

        printLeftLine("---------------------------------------------\n\n");

    }

    @Override
    public void printOrderOptions(PendingOrderDetail pendingOrderDetail) {
       // Options-only layout with no prices and an eight-space indent throughout; unlike
       // printOrderItems, it prints every item's title line.
       int id = 0;
       for (OrderItem orderItem : pendingOrderDetail.getJobData().getOrderItems())
        {
            id = id + 1;
            printDefaultLine(String.format("    %s. %s  x %s \n\n",id, orderItem.getName(), orderItem.getQty()));

            // getOrderOptions must be non-null; an empty list prints no option lines.
            if (orderItem.getOrderOptions().size() != 0)
            {
                for (OrderOption option : orderItem.getOrderOptions())
                {
                    printLeftLine(String.format("        %s \n", option.getOrderOptionName()));
                    List<String> subOption = new ArrayList<>();
                    String value;
                    // A single value is printed as is. Several values are joined with ", ", so
                    // Small and Extra cheese become "Small, Extra cheese". An empty value list
                    // goes to the join and prints "- " with nothing after it.
                    if (option.getOrderOptionsValues().size() == 1)
                    {
                        value = option.getOrderOptionsValues().get(0).getValue();
                    }
                    else
                    {
                        for (OrderOptionsValues optionsValues : option.getOrderOptionsValues())
                        {
                            subOption.add(optionsValues.getValue());
                        }
                        value = TextUtils.join(", ", subOption);
                    }
                    printLeftLine(String.format("        - %s\n\n", value));
                }
            }

            if(!TextUtils.isEmpty(orderItem.getSpIns())) {

                printDefaultLine("        Note: \n");
                printLeftLine(String.format("         %s \n\n", orderItem.getSpIns()));
            }
        }

    }


    @Override
    public void printSizedText(String text, int textSize) {
        // The given size is sent as the driver font size, and the text is centered.
        printTextLine(text, getAlignCenter(), textSize, 1);
    }

    public int getAlignCenter() {
        return align_center;
    }

    public int getAlignLeft() {
        return align_left;
    }


    /**
     * receiptLogo is a drawable resource id resolved through the context's resources.
     */
    public final Bitmap loadBitmap(int receiptLogo) {

        return BitmapFactory.decodeResource(mContext.getResources(), receiptLogo);


    }

    /**
     * Shared by printOrderItems. Delivery mode indents 3 spaces and other modes 8; option names
     * use the driver's font size and values use size 0. Values are joined the same way as in
     * printOrderOptions.
     */
    public final void printItemOptions(OrderItem orderItem,boolean isDeliveryOrder) {
        if (orderItem.getOrderOptions().size() != 0)
        {
            for (OrderOption option : orderItem.getOrderOptions())
            {

                printDefaultLine(isDeliveryOrder ? String.format("   %s \n", option.getOrderOptionName()) : String.format("        %s \n", option.getOrderOptionName()));
                List<String> subOption = new ArrayList<>();
                String value;
                if (option.getOrderOptionsValues().size() == 1) {
                    value = option.getOrderOptionsValues().get(0).getValue();
                } else {
                    for (OrderOptionsValues optionsValues : option.getOrderOptionsValues())
                    {
                        subOption.add(optionsValues.getValue());
                    }
                    value = TextUtils.join(", ", subOption);
                }
                printLeftLine(isDeliveryOrder ? String.format("   - %s\n", value) : String.format("        - %s\n", value));
            }
        }

    }

    /**
     * Left-aligned at the driver's font size; item titles and notes go through here.
     */
    public void printDefaultLine(String text) {
        printTextLine(text, getAlignLeft(), mBixolonPrinter.getFontSize(), 1);
    }

    public void printBitmap(Bitmap bitmap, int width) {
        mBixolonPrinter.printBitmap(bitmap, width, getAlignCenter(), 70);
    }

    /**
     * alignLeft can carry any alignment code, and every caller in this class passes 1 as the last
     * argument.
     */
    public void printTextLine(String text, int alignLeft, int fontSize, int i) {
        mBixolonPrinter.printText(text, alignLeft, fontSize, i);
    }
}
