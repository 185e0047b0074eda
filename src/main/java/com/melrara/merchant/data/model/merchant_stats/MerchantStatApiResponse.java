/*
 * Response envelope whose "data" object is read into a MerchantStatResponse. getData() returns it,
 * or null when the object is absent.
 */
package com.melrara.merchant.data.model.merchant_stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import merchant.stats.MerchantStatResponse;

public class MerchantStatApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private MerchantStatResponse data;

    public MerchantStatResponse getData() {
        return data;
    }

}
