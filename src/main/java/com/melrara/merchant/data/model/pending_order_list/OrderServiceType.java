/*
 * Holds a service type code and label from JSON and makes it Parcelable, writing the code and then
 * the label and reading them back in that order.
 */
package com.melrara.merchant.data.model.pending_order_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderServiceType implements Parcelable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("label")
    @Expose
    private String label;

    /**
     * getCode and getType both box the same int field, so they always return equal values and
     * never null. A missing code key leaves 0.
     */
    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Integer getType() {
        return code;
    }

    @Override
    public String toString() {
        return "OrderServiceType{" +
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
        dest.writeInt(code);
        dest.writeString(label);
    }

    public OrderServiceType(Parcel in) {
        code = in.readInt();
        label = in.readString();
    }

    public static final Creator<OrderServiceType> CREATOR = new Creator<OrderServiceType>() {
        @Override
        public OrderServiceType createFromParcel(Parcel in) {
            return new OrderServiceType(in);
        }

        @Override
        public OrderServiceType[] newArray(int size) {
            return new OrderServiceType[size];
        }
    };
}
