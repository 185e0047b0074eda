/*
 * Holds a code and label pair from JSON and makes it Parcelable. writeToParcel writes the int code
 * and then the label string, and the Parcel constructor reads them in that order. An instance
 * built with the no-arg constructor starts with code 0 and label null until deserialization fills
 * them.
 */
package com.melrara.merchant.data.model.pending_order_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCount implements Parcelable {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("label")
    @Expose
    private String label;

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "OrderCount{" +
                "code=" + code +
                ", label='" + label + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.label);
    }

    public OrderCount() {
    }

    public OrderCount(Parcel in) {
        this.code = in.readInt();
        this.label = in.readString();
    }

    public static final Creator<OrderCount> CREATOR = new Creator<OrderCount>() {
        @Override
        public OrderCount createFromParcel(Parcel source) {
            return new OrderCount(source);
        }

        @Override
        public OrderCount[] newArray(int size) {
            return new OrderCount[size];
        }
    };
}
