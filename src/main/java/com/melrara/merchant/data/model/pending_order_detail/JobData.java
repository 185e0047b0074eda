/*
 * Bundles the detail of one pending order: its OrderItem list, delivery note, FareDetails, custom
 * and dispatched flags, and Payment, as parsed by Gson. Through a Parcel it writes items, note,
 * fare details, the two flags as ints, then the payment as a JSON string, and the Parcel
 * constructor reads them back in that order. Payment goes through Gson instead of the Parcel API.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JobData implements Parcelable {

    /**
     * The initializer runs before the Parcel constructor body, which relies on it: readTypedList
     * fills an existing list and does not create one.
     */
    @Expose
    @SerializedName("order_items")
    private List<OrderItem> orderItems = new ArrayList<>();

    @Expose
    @SerializedName("delivery_note")
    private String deliveryNote;

    @Expose
    @SerializedName("is_custom")
    private boolean is_custom;

    @Expose
    @SerializedName("fare_details")
    private FareDetails fareDetails;

    @Expose
    @SerializedName("is_dispatched")
    private boolean dispatched;

    @Expose
    @SerializedName("payment")
    private Payment payment;

    public JobData(Parcel in) {
        in.readTypedList(orderItems, OrderItem.CREATOR);
        deliveryNote = in.readString();
        fareDetails = in.readParcelable(FareDetails.class.getClassLoader());
        // Flags travel as ints, 1 for true and 0 for false; any other value reads back as false.
        is_custom = in.readInt() == 1;
        dispatched = in.readInt() == 1;
        // Gson turns the JSON text back into a Payment; a null payment was written as the text
        // "null", which parses back to null.
        payment = new Gson().fromJson(in.readString(), Payment.class);
    }

    public static final Creator<JobData> CREATOR = new Creator<JobData>() {
        @Override
        public JobData createFromParcel(Parcel in) {
            return new JobData(in);
        }

        @Override
        public JobData[] newArray(int size) {
            return new JobData[size];
        }
    };

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public Payment getPayment() {
        return payment;
    }

    public boolean isCustom() {
        return is_custom;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    @Override
    public String toString() {
        return "JobData{" +
                "orderItems=" + orderItems +
                ", deliveryNote='" + deliveryNote + '\'' +
                ", fareDetails=" + fareDetails +
                ", isCustom=" + is_custom +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderItems);
        dest.writeString(deliveryNote);
        dest.writeParcelable(fareDetails, flags);
        dest.writeInt(is_custom ? 1 : 0);
        dest.writeInt(dispatched ? 1 : 0);
        // Serialised to JSON text rather than parceled, so Payment needs no Parcelable support; it
        // must stay the last write to match the constructor.
        dest.writeString(new Gson().toJson(payment));
    }
}
