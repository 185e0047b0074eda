/*
 * Gson response wrapper for a status update, where "data" maps onto the nested
 * RestaurantUpdateStatus. That nested object keeps the open flag as a nullable Boolean and the
 * status as raw text. The status text is turned into a primitive boolean only when read.
 */
package com.melrara.merchant.data.model.restaurant_status;

import com.melrara.merchant.data.model.BaseApiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantUpdateStatusApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private RestaurantUpdateStatus data;

    public RestaurantUpdateStatus getData() {
        return data;
    }

    public class RestaurantUpdateStatus {

        @SerializedName("is_open")
        @Expose
        private Boolean isOpen;
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Returns null when "is_open" was missing from the JSON, so unboxing it without a check
         * can throw.
         */
        public Boolean getIsOpen() {
            return isOpen;
        }

        /**
         * The logout answer sends "status" as a JSON boolean, which Gson keeps here as "true" or
         * "false".
         */
        public boolean getStatus() {
            // parseBoolean ignores case and gives false for null or any text other than "true", so
            // a missing status reads as false instead of throwing.
            return Boolean.parseBoolean(status);
        }

        @Override
        public String toString() {
            return "RestaurantUpdateStatus{" +
                    "isOpen=" + isOpen +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
