/*
 * Holds an error body from the API, or one built locally with the two-argument constructor, and
 * can be passed through a Parcel. Gson stores the raw code as whatever type it produced.
 * getErrorCode() turns it into an int on first request and caches the result in errorCodeInt. The
 * message is read from either the "msg" key or the "message" key.
 */
package com.melrara.merchant.data.model.base_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import log.Logger;

public class ErrorApiResponse implements Parcelable {
    @Expose
    @SerializedName("code")
    private Object errorCode;

    @Expose
    @SerializedName(value = "msg", alternate = {"message"})
    private String errorDesc;

    public static final int CODE_HTTP_EXCEPTION = 2;
    public static final int CODE_UNKNOWN_ERROR = -1;

    public static final int CODE_DEPRECATED_APP_VERSION = 1005;
    public static final int CODE_AUTHORIZATION_FAILED = 1001;
    public static final int CODE_INCORRECT_CREDENTIALS = 1003;
    public static final int CODE_USED_TOKEN = 1002;
    public static final int CODE_INVALID_TOKEN = 1004;
    public static final int CODE_EMPTY_TOKEN = 1006;
    public static final int CODE_TOO_MANY_ATTEMPTS = 1007;
    public static final int CODE_REFRESH_TOKEN_EXPIRED = 1009;

    public static final int CODE_ORDER_CONFIRMATION_FAILED = 4001;
    public static final int CODE_ORDER_REJECTION_FAILED = 4002;
    public static final int CODE_ORDER_PICKED_UP_FAILED = 4004;

    /**
     * Cache of the parsed code. It is not written to the Parcel, so a copy rebuilt from a Parcel
     * parses the code again on first use.
     */
    private Integer errorCodeInt;

    /**
     * Returns null when there is no code or when parsing failed. A failed parse leaves the cache
     * empty, so each later call tries again. Comparing the result with the int constants by ==
     * unboxes it and throws on null. Examples: "E-1003" gives 1003, "1003" has no dash and gives
     * null, and 1003.0 gives 1003.
     */
    public Integer getErrorCode() {
        if (errorCode != null && errorCodeInt == null) {
            try {
                if (errorCode instanceof String) {
                    // String codes carry the number after the '-'
                    errorCodeInt = Integer.parseInt(String.valueOf(errorCode).split("-")[1]);
                } else if (errorCode instanceof Number) {
                    // Numeric codes are parsed as Double, or set as Integer when built locally
                    errorCodeInt = ((Number) errorCode).intValue();
                }
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        return errorCodeInt;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public ErrorApiResponse() {

    }

    public ErrorApiResponse(Integer errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }


    @Override
    public String toString() {
        return "ErrorApiResponse{" +
                "errorCode=" + errorCode +
                ", errorDesc='" + errorDesc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.errorCode);
        dest.writeString(this.errorDesc);
    }


    /**
     * Reads the fields in the order writeToParcel wrote them. readValue restores the code's own
     * type, so the String or Number branch in getErrorCode still applies.
     */
    public ErrorApiResponse(Parcel in) {
        this.errorCode = in.readValue(Integer.class.getClassLoader());
        this.errorDesc = in.readString();
    }

    public static final Parcelable.Creator<ErrorApiResponse> CREATOR = new Parcelable.Creator<ErrorApiResponse>() {
        @Override
        public ErrorApiResponse createFromParcel(Parcel source) {
            return new ErrorApiResponse(source);
        }

        @Override
        public ErrorApiResponse[] newArray(int size) {
            return new ErrorApiResponse[size];
        }
    };
}
