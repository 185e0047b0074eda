/*
 * Holds one chosen value of an order option: id, display value, quantity and price, parsed by Gson
 * and parceled as part of OrderOption's typed list. Only those four JSON fields cross a Parcel.
 * The skuStatus field, set through its setter, stays with the object that holds it.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderOptionsValues implements Parcelable {

    @Expose
    @SerializedName("id")
    private String valueId;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Primitive int, so a JSON object without "qty" gives 0 rather than null.
     */
    @Expose
    @SerializedName("qty")
    private int qty;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Not annotated for JSON and not parceled, so a copy rebuilt from a Parcel starts with null
     * here.
     */
    private Integer skuStatus;

    /**
     * Reads valueId, value, qty, price in the order writeToParcel writes them.
     */
    public OrderOptionsValues(Parcel in) {
        valueId = in.readString();
        value = in.readString();
        qty = in.readInt();
        price = in.readString();
    }

    public static final Creator<OrderOptionsValues> CREATOR = new Creator<OrderOptionsValues>() {
        @Override
        public OrderOptionsValues createFromParcel(Parcel in) {
            return new OrderOptionsValues(in);
        }

        @Override
        public OrderOptionsValues[] newArray(int size) {
            return new OrderOptionsValues[size];
        }
    };

    public String getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public Integer getSkuStatus() {
        return skuStatus;
    }

    public String getValue() {
        return value;
    }

    public String getValueId() {
        return valueId;
    }

    public void setSkuStatus(Integer skuStatus) {
        this.skuStatus = skuStatus;
    }

    @Override
    public String toString() {
        return "OrderOptionsValues{" +
                "valueId=" + valueId +
                ", value='" + value + '\'' +
                ", price='" + price + '\'' +
                ", qty='" + qty + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueId);
        dest.writeString(value);
        dest.writeInt(qty);
        // The int sits third, among the strings; the constructor calls readInt at the same spot,
        // and moving either one corrupts every value after it in the enclosing list.
        dest.writeString(price);
    }
}
