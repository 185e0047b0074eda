package com.melrara.merchant.data.model.pending_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Delivery mode of an order. The order detail screen reads value 1 of a ready order as the state
 * that only allows sharing and printing (status 7) or confirming pickup (status 4).
 */
public class DeliveryMode {

    @SerializedName("value")
    @Expose
    private int value;

    public int getValue() {
        return value;
    }
}
