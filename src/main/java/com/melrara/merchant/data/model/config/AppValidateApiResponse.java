/*
 * Response envelope whose "data" object Gson reads into an AppValidateData. getData() returns null
 * if the field was missing.
 */
package com.melrara.merchant.data.model.config;

import config.AppValidateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class AppValidateApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private AppValidateData data = null;

    public AppValidateData getData() {
        return data;
    }
}
