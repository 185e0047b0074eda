/*
 * Gson payload whose "data" object deserializes into a SkuDetail. The class passes itself as
 * ApiResponsePayload's type argument, and SkuDetail extends this class.
 */
package com.melrara.merchant.data.model.sku.sku_detail;

import com.melrara.merchant.data.model.ApiResponsePayload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkuDetailPayload extends ApiResponsePayload<SkuDetailPayload> {

    @SerializedName("data")
    @Expose
    private SkuDetail skuDetail;

    public SkuDetail getSkuDetail() {
        return skuDetail;
    }
}
