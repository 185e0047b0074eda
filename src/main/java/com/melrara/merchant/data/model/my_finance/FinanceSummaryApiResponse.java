/*
 * Response envelope whose "data" object is read into a FinanceSummary. getData() returns it as is,
 * or null if the key is missing.
 */
package com.melrara.merchant.data.model.my_finance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import finance.model.FinanceSummary;

public class FinanceSummaryApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private FinanceSummary data;

    public FinanceSummary getData() {
        return data;
    }
}
