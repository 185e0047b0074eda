/*
 * Response whose "data" object carries an access token, refresh token, token expiry, role and
 * restaurant name, all bound by Gson.
 */
package com.melrara.merchant.data.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class AuthApiResponse extends BaseApiResponse {

    @Expose
    @SerializedName("data")
    private AuthData data;

    public AuthData getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing AuthApiResponse.
     */
    public class AuthData {

        @Expose
        @SerializedName("token")
        private String token;

        /**
         * Boxed, so an absent role reads as null rather than 0.
         */
        @Expose
        @SerializedName("role")
        private Integer role;

        @Expose
        @SerializedName("restaurant_name")
        private String restaurantName;

        @Expose
        @SerializedName("refresh_token")
        private String refresh_token;

        /**
         * A primitive long, so an absent expiry reads as 0.
         */
        @Expose
        @SerializedName("auth_token_expiry")
        private long authTokenExpiry;

        public long getAuthTokenExpiry() {
            return authTokenExpiry;
        }

        public String getRefreshToken() {
            return refresh_token;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public Integer getRole() {
            return role;
        }

        public String getToken() {
            return token;
        }
    }
}
