/*
 * Response envelope that maps the "data" JSON array to a list of CoreConfigItem. The list is null,
 * not empty, when the array is missing.
 */
package com.melrara.merchant.data.model.config;

import config.CoreConfigItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

public class CoreConfigApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private List<CoreConfigItem> data = null;

    public List<CoreConfigItem> getData() {
        return data;
    }

}
