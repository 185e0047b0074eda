/*
 * Maps the data array of a list response to a List of PendingOrder on top of BaseApiResponse. The
 * list starts null and stays null unless deserialization fills it, so callers of
 * getPendingOrderList must handle null.
 */
package com.melrara.merchant.data.model.pending_order_list;

import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrderListApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private List<PendingOrder> pendingOrderList = null;

    public List<PendingOrder> getPendingOrderList() {
        return pendingOrderList;
    }

}
