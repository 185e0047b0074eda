/*
 * Represents one line of an order: identifiers, quantity, totals and price as strings, special
 * instructions, image URLs and a list of OrderOption. Gson fills it, and it is nested in JobData's
 * item list. writeToParcel and the Parcel constructor agree on one fixed sequence, with
 * originalTotal placed before price, unlike the field declarations. The skuStatus field is set
 * only through its setter and is left out of the Parcel.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderItem implements Parcelable {

    @Expose
    @SerializedName("item_id")
    private String itemId;

    @Expose
    @SerializedName("order_options")
    private List<OrderOption> orderOptions;

    @Expose
    @SerializedName("qty")
    private String qty;

    @Expose
    @SerializedName("row_total")
    private String rowTotal;

    @Expose
    @SerializedName("sp_ins")
    private String spIns;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("item_total")
    private String itemTotal;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("image_urls")
    private String[] imageUrls;

    @Expose
    @SerializedName("original_total")
    private String originalTotal;

    /**
     * Carries no JSON name annotations and is not written to the Parcel, so an item rebuilt from a
     * Parcel has null here until setSkuStatus is called.
     */
    private Integer skuStatus;

    /**
     * Reads in the same sequence writeToParcel writes: eight strings, the image URLs, then the option list.
     */
    public OrderItem(Parcel in) {
        itemId = in.readString();
        qty = in.readString();
        rowTotal = in.readString();
        spIns = in.readString();
        name = in.readString();
        itemTotal = in.readString();
        originalTotal = in.readString();
        price = in.readString();
        // createStringArray returns null when writeStringArray was given null, so imageUrls may be
        // null after unparceling.
        imageUrls = in.createStringArray();
        // The list is created fresh here and then filled by readTypedList; a null list, written as
        // a count of -1, leaves it empty, so orderOptions is never null after unparceling.
        orderOptions = new ArrayList<>();
        in.readTypedList(orderOptions, OrderOption.CREATOR);
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public String getName() {
        return name;
    }

    public List<OrderOption> getOrderOptions() {
        return orderOptions;
    }

    public String getOriginalTotal() {
        return originalTotal;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public Integer getSkuStatus() {
        return skuStatus;
    }

    public String getSpIns() {
        return spIns;
    }

    /**
     * Records a status on this item after parsing; the value lives only in this object and is lost
     * when it is parceled.
     */
    public void setSkuStatus(Integer skuStatus) {
        this.skuStatus = skuStatus;
    }

    @Override
    public String toString() {
        return "OrderItem{" +
                "itemId='" + itemId + '\'' +
                ", orderOptions=" + orderOptions +
                ", qty='" + qty + '\'' +
                ", rowTotal='" + rowTotal + '\'' +
                ", spIns='" + spIns + '\'' +
                ", name='" + name + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", price='" + price + '\'' +
                ", imageUrls=" + Arrays.toString(imageUrls) +
                ", originalTotal='" + originalTotal + '\'' +
                ", skuStatus=" + skuStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(qty);
        dest.writeString(rowTotal);
        dest.writeString(spIns);
        dest.writeString(name);
        dest.writeString(itemTotal);
        // originalTotal comes before price here and in the constructor; swapping one order without
        // the other would exchange the two values without any error.
        dest.writeString(originalTotal);
        dest.writeString(price);
        dest.writeStringArray(imageUrls);
        // Written last because the constructor reads the options after the image URLs.
        dest.writeTypedList(orderOptions);
    }
}
