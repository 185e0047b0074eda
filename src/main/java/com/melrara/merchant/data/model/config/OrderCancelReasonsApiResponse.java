/*
 * Response envelope that maps the "data" array to the list of CancelReason returned by
 * getCancelReasons(). The list stays null if the array is absent.
 */
package com.melrara.merchant.data.model.config;

import cancellation.CancelReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

public class OrderCancelReasonsApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private List<CancelReason> cancelReasons;

    public List<CancelReason> getCancelReasons() {
        return cancelReasons;
    }

}
