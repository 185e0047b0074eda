/*
 * Gson response wrapper that maps the JSON "data" object onto a single OutletStatus and hands it
 * back unchanged; if the key is absent, the getter returns null.
 */
package com.melrara.merchant.data.model.restaurant_status;

import com.melrara.merchant.data.model.BaseApiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.outlet.OutletStatus;

public class RestaurantStatusApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private OutletStatus restaurantStatus;

    public OutletStatus getRestaurantStatus() {
        return restaurantStatus;
    }
}
