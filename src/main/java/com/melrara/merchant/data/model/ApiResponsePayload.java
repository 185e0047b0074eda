/*
 * Adds a generic "payload" field to the common envelope, filled by Gson with the type given as T.
 */
package com.melrara.merchant.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponsePayload<T> extends BaseApiResponse {

    @Expose
    @SerializedName("payload")
    private T payload;

    public T getPayload() {
        return payload;
    }

}
