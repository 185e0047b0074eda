/*
 * Gson response wrapper that deserializes the JSON "data" array into a list of StatusResponse
 * results, returned unchanged and null when the key is missing.
 */
package com.melrara.merchant.data.model.sku.sku_status;

import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.response.StatusResponse;

public class SkuStatusChangeApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private List<StatusResponse> results;

    public List<StatusResponse> getResults() {
        return results;
    }
}
