/*
 * Holds the order payload of a response: a counter, a preparation time, a timestamp and three
 * PendingOrder lists for new, confirmed and ready-for-pickup orders. Gson fills it from JSON keys,
 * and OrdersApiResponse nests it under "data" and writes it into a Parcel with writeParcelable.
 * Each list is flattened with the PendingOrder CREATOR, so the element type is fixed and no class
 * name is stored per element.
 */
package com.melrara.merchant.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import java.util.ArrayList;

public class OrderApiResponse implements Parcelable {

    /**
     * Boxed Integer, so a missing JSON key stays null; writeValue and readValue keep that null
     * across a Parcel.
     */
    @Expose
    @SerializedName("order_counter")
    private Integer orderCounter;

    @Expose
    @SerializedName("new_order_list")
    private ArrayList<PendingOrder> newOrderList;

    @Expose
    @SerializedName("confirmed_order_list")
    private ArrayList<PendingOrder> confirmedOrderList;

    @Expose
    @SerializedName("ready_pickup_order_list")
    private ArrayList<PendingOrder> readyPickupOrderList;

    /**
     * Primitive long, so an absent key leaves 0 after Gson parsing.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("prep_time")
    private Integer prep_time;

    /**
     * The read order must mirror writeToParcel: counter, prep_time, the three lists, then timestamp.
     */
    public OrderApiResponse(Parcel in) {
        orderCounter = (Integer) in.readValue(Integer.class.getClassLoader());
        prep_time = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so each of
        // the three lists may still be null after unparceling.
        newOrderList = in.createTypedArrayList(PendingOrder.CREATOR);
        confirmedOrderList = in.createTypedArrayList(PendingOrder.CREATOR);
        readyPickupOrderList = in.createTypedArrayList(PendingOrder.CREATOR);
        timestamp = in.readLong();
    }

    public static final Creator<OrderApiResponse> CREATOR = new Creator<OrderApiResponse>() {
        @Override
        public OrderApiResponse createFromParcel(Parcel in) {
            return new OrderApiResponse(in);
        }

        @Override
        public OrderApiResponse[] newArray(int size) {
            return new OrderApiResponse[size];
        }
    };

    public ArrayList<PendingOrder> getConfirmedOrderList() {
        return confirmedOrderList;
    }

    public ArrayList<PendingOrder> getNewOrderList() {
        return newOrderList;
    }

    public ArrayList<PendingOrder> getReadyPickupOrderList() {
        return readyPickupOrderList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "OrderApiResponse{" +
                "orderCounter=" + orderCounter +
                ", newOrderList=" + newOrderList +
                ", confirmedOrderList=" + confirmedOrderList +
                ", readyPickupOrderList=" + readyPickupOrderList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values go out in a fixed order; a field inserted anywhere but the matching spot in
        // the constructor shifts every later read.
        dest.writeValue(orderCounter);
        dest.writeValue(prep_time);
        dest.writeTypedList(newOrderList);
        dest.writeTypedList(confirmedOrderList);
        dest.writeTypedList(readyPickupOrderList);
        dest.writeLong(timestamp);
    }
}
