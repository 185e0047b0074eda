/*
 * Gson response wrapper that deserializes the JSON "data" array into a list of Product items,
 * returned as-is and null when the key is absent.
 */
package com.melrara.merchant.data.model.sku;

import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.product.Product;

public class SkusDetailApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private List<Product> skuList;

    public List<Product> getSkuList() {
        return skuList;
    }
}
