/*
 * A Gson model with getters only. Each field is filled from the JSON key named in its
 * SerializedName. Nothing here parses, checks or adds the amounts, so callers must convert the
 * strings themselves.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment breakdown of an order as numeric strings; null when the JSON omits a value.
 */
public class Payment {

    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    /**
     * The snake_case keys map to camelCase fields here. If a key and its annotation stop matching,
     * the getter returns null and no error is raised.
     */
    @SerializedName("service_fee")
    @Expose
    private String serviceFee;
    @SerializedName("delivery_fee")
    @Expose
    private String deliveryFee;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("tip")
    @Expose
    private String tip;

    public String getSubtotal() {
        return subtotal;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTip() {
        return tip;
    }
}
