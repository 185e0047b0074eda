/*
 * Response whose "data" object is a RefreshTokenResponse holding the new token pair and expiry.
 */
package com.melrara.merchant.data.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class RefreshTokenApiResponse extends BaseApiResponse {

    @Expose
    @SerializedName("data")
    private RefreshTokenResponse data;

    public RefreshTokenResponse getData() {
        return data;
    }
}
