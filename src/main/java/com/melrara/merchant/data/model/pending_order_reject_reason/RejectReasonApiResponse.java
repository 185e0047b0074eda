/*
 * Gson response wrapper that deserializes the JSON "data" array into a list of RejectReason items;
 * if "data" is absent, the list stays null and the getter returns null.
 */
package com.melrara.merchant.data.model.pending_order_reject_reason;

import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.reason.RejectReason;

public class RejectReasonApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private List<RejectReason> singleChoiceCustomItems;

    public List<RejectReason> getSingleChoiceCustomItems() {
        return singleChoiceCustomItems;
    }
}
