/*
 * Holds the fare breakdown of one order as strings (sub total, grand total, discounts, price
 * amendment, invoice total) plus a list of Markups. Gson fills it from JSON, and it is carried
 * through Parcels inside JobData. Amounts stay as strings, so no arithmetic happens here. The
 * Parcel constructor reads the seven fields in exactly the order writeToParcel writes them.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.order_history.Markups;

import java.util.ArrayList;
import java.util.List;

public class FareDetails implements Parcelable {

    @Expose
    @SerializedName("merchant_sub_total")
    private String merchantSubTotal;

    @Expose
    @SerializedName("merchant_grand_total")
    private String merchantGrandTotal;

    /**
     * Starts as an empty list; Gson uses the no-arg constructor, so a JSON object without
     * "markups_list" leaves this empty list instead of null.
     */
    @Expose
    @SerializedName("markups_list")
    private List<Markups> markups = new ArrayList<>();

    @Expose
    @SerializedName("merchant_discount")
    private String merchantDiscount;

    @Expose
    @SerializedName("price_amendment")
    private String priceAmendment;

    @Expose
    @SerializedName("invoice_total")
    private String invoiceTotal;

    @Expose
    @SerializedName("item_discount")
    private String itemDiscount;

    public FareDetails() {}

    public FareDetails(Parcel in) {
        // Runs the no-arg constructor; the reads below then overwrite every field, including the
        // initial empty markups list.
        this();
        merchantSubTotal = in.readString();
        merchantGrandTotal = in.readString();
        // readArrayList pairs with writeList, which stores each element with its class name; the
        // Markups class loader lets the reader resolve that name back to Markups.CREATOR. A null
        // list written comes back as null, replacing the initial empty list.
        markups = in.readArrayList(Markups.class.getClassLoader());
        merchantDiscount = in.readString();
        priceAmendment = in.readString();
        invoiceTotal = in.readString();
        itemDiscount = in.readString();
    }

    public static final Creator<FareDetails> CREATOR = new Creator<FareDetails>() {
        @Override
        public FareDetails createFromParcel(Parcel in) {
            return new FareDetails(in);
        }

        @Override
        public FareDetails[] newArray(int size) {
            return new FareDetails[size];
        }
    };

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public String getItemDiscount() {
        return itemDiscount;
    }

    public List<Markups> getMarkups() {
        return markups;
    }

    public String getMerchantDiscount() {
        return merchantDiscount;
    }

    public String getMerchantGrandTotal() {
        return merchantGrandTotal;
    }

    public String getMerchantSubTotal() {
        return merchantSubTotal;
    }

    public String getPriceAmendment() {
        return priceAmendment;
    }

    @Override
    public String toString() {
        return "FareDetails{" +
                "subTotal='" + merchantSubTotal + '\'' +
                ", merchantGrandTotal='" + merchantGrandTotal + '\'' +
                ", markups=" + markups +
                ", merchantDiscount='" + merchantDiscount + '\'' +
                ", priceAmendment='" + priceAmendment + '\'' +
                ", invoiceTotal='" + invoiceTotal + '\'' +
                ", itemDiscount='" + itemDiscount + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writes whose order is the contract with the Parcel constructor; the list sits
        // third, between the grand total and the merchant discount.
        dest.writeString(merchantSubTotal);
        dest.writeString(merchantGrandTotal);
        dest.writeList(markups);
        dest.writeString(merchantDiscount);
        dest.writeString(priceAmendment);
        dest.writeString(invoiceTotal);
        dest.writeString(itemDiscount);
    }
}
