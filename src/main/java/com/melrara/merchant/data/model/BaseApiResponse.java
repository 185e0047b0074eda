/*
 * Common envelope for API responses, filled by Gson from the exposed JSON fields and parcelable
 * for passing between components. getError falls back to the first item of "errors" when no single
 * "error" is present and caches it in the error field. Only auth, reqStatus, error and optional
 * cross a parcel, in that order; errors and statusCode are not written.
 */
package com.melrara.merchant.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.base_api.OptionalApiResponse;

import java.util.List;

public class BaseApiResponse implements Parcelable {

    @Expose
    @SerializedName("req_status")
    private String reqStatus;

    @Expose
    @SerializedName("auth")
    private String auth;

    @Expose
    @SerializedName("error")
    private ErrorApiResponse error;

    @Expose
    @SerializedName("errors")
    private List<ErrorApiResponse> errors;

    @Expose
    @SerializedName("optional")
    private List<OptionalApiResponse> optional;

    /**
     * It has no JSON annotation and no setter here, so Gson leaves it at 0; toString prints it as
     * "status".
     */
    private int statusCode;

    public BaseApiResponse() {
    }

    public String getAuth() {
        return auth;
    }

    public ErrorApiResponse getError() {
        // Example: with error null and errors [A, B], error becomes A and later calls return A;
        // with both null or the list empty, the result is null.
        if (error == null && !(errors == null || errors.isEmpty())) {
            error = errors.get(0);
        }
        return error;
    }

    public List<OptionalApiResponse> getOptional() {
        return optional;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setError(ErrorApiResponse error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "BaseApiResponse{" +
                "status='" + statusCode + '\'' +
                ", auth='" + auth + '\'' +
                ", reqStatus='" + reqStatus + '\'' +
                ", error=" + error +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or the fields shift into
        // each other.
        dest.writeString(this.auth);
        dest.writeString(this.reqStatus);
        dest.writeParcelable(this.error, flags);
        dest.writeTypedList(this.optional);
    }

    public BaseApiResponse(Parcel in) {
        auth = in.readString();
        reqStatus = in.readString();
        error = in.readParcelable(ErrorApiResponse.class.getClassLoader());
        // Gives null when a null list was written, matching writeTypedList's null marker.
        optional = in.createTypedArrayList(OptionalApiResponse.CREATOR);
    }

    public static final Parcelable.Creator<BaseApiResponse> CREATOR
            = new Parcelable.Creator<BaseApiResponse>() {
        public BaseApiResponse createFromParcel(Parcel in) {
            return new BaseApiResponse(in);
        }

        public BaseApiResponse[] newArray(int size) {
            return new BaseApiResponse[size];
        }
    };
}
