/*
 * Token, refresh token and expiry returned by a token refresh, bound by Gson. It also extends
 * BaseApiResponse, so status and error fields are mapped at this nesting level.
 */
package com.melrara.merchant.data.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class RefreshTokenResponse extends BaseApiResponse {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("refresh_token")
    private String refresh_token;

    /**
     * A primitive long, so a missing expiry gives 0.
     */
    @Expose
    @SerializedName("auth_token_expiry")
    private long authTokenExpiry;

    public RefreshTokenResponse() {
    }

    public long getAuthTokenExpiry() {
        return authTokenExpiry;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }
}
