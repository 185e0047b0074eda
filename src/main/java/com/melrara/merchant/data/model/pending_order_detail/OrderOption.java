/*
 * Describes one option chosen for an order item: a numeric option id, its name and a list of
 * OrderOptionsValues, read by Gson and parceled inside OrderItem. The id goes out as an int, then
 * the values as a typed list, then the name, and the Parcel constructor reads them in that
 * sequence.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderOption implements Parcelable {

    @Expose
    @SerializedName("option_id")
    private Integer orderId;

    @Expose
    @SerializedName("values")
    private List<OrderOptionsValues> orderOptionsValues;

    @Expose
    @SerializedName("name")
    private String orderOptionName;

    public OrderOption(Parcel in) {
        // readInt yields a primitive that is boxed into the Integer field, so an unparceled option
        // always has a non-null id.
        orderId = in.readInt();
        // Returns null when the written list was null; otherwise it builds one OrderOptionsValues
        // per element through its CREATOR.
        orderOptionsValues = in.createTypedArrayList(OrderOptionsValues.CREATOR);
        orderOptionName = in.readString();
    }

    public static final Creator<OrderOption> CREATOR = new Creator<OrderOption>() {
        @Override
        public OrderOption createFromParcel(Parcel in) {
            return new OrderOption(in);
        }

        @Override
        public OrderOption[] newArray(int size) {
            return new OrderOption[size];
        }
    };

    public String getOrderOptionName() {
        return orderOptionName;
    }

    public List<OrderOptionsValues> getOrderOptionsValues() {
        return orderOptionsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeTypedList(orderOptionsValues);
        dest.writeString(orderOptionName);
    }
}
