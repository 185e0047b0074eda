/*
 * Response envelope with a "message" string and a "data" array of ProfileConfigItem. Gson fills
 * both and leaves either one null when its key is missing from the JSON.
 */
package com.melrara.merchant.data.model.config;

import config.ProfileConfigItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

public class ProfileConfigApiResponse extends BaseApiResponse{
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<ProfileConfigItem> data;

    public List<ProfileConfigItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
