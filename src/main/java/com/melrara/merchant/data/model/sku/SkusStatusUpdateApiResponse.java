/*
 * Gson response wrapper that deserializes the JSON "data" array into a list of ActionResult items,
 * one per entry, returned as-is and null when absent.
 */
package com.melrara.merchant.data.model.sku;

import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.product.ActionResult;

public class SkusStatusUpdateApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private List<ActionResult> skuStatusList;

    public List<ActionResult> getSkuStatusList() {
        return skuStatusList;
    }
}
