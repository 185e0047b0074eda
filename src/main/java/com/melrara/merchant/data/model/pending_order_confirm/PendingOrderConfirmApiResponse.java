/*
 * Models the reply to confirming a pending order: the shared BaseApiResponse fields plus a "data"
 * object with an order id and a message, filled by Gson. Unlike the order list response it is not
 * Parcelable, and it exposes the inner object only through its getter and toString.
 */
package com.melrara.merchant.data.model.pending_order_confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class PendingOrderConfirmApiResponse extends BaseApiResponse {

    @Expose
    @SerializedName("data")
    private PendingOrderConfirm pendingOrderConfirm;

    public PendingOrderConfirm getPendingOrderConfirm() {
        return this.pendingOrderConfirm;
    }


    @Override
    public String toString() {
        return "PendingOrderConfirmApiResponse{" +
                "pendingOrderConfirm=" + pendingOrderConfirm +
                '}';
    }

    /**
     * Has no getters, so outside this class its order id and message show up only through
     * toString.
     */
    public class PendingOrderConfirm {
        @Expose
        @SerializedName("order_id")
        private Integer orderId;

        @Expose
        @SerializedName("message")
        private String message;

        @Override
        public String toString() {
            return "PendingOrderConfirm{" +
                    "orderId=" + orderId +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
