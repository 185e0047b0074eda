/*
 * Wraps the optional pagination block of an API response so it can be passed through a Parcel. The
 * nested object is handled by PaginationApiResponse's own Parcelable code.
 */
package com.melrara.merchant.data.model.base_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalApiResponse implements Parcelable {
    @Expose
    @SerializedName("pagination")
    private PaginationApiResponse pagination;

    /**
     * Null when the response carried no "pagination" object.
     */
    public PaginationApiResponse getPagination() {
        return pagination;
    }


    /**
     * Reads the single parcelable in the order writeToParcel writes it. writeParcelable also
     * records a null pagination, which reads back as null.
     */
    public OptionalApiResponse(Parcel in) {
        this.pagination = in.readParcelable(PaginationApiResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<OptionalApiResponse> CREATOR = new Parcelable.Creator<OptionalApiResponse>() {
        @Override
        public OptionalApiResponse createFromParcel(Parcel source) {
            return new OptionalApiResponse(source);
        }

        @Override
        public OptionalApiResponse[] newArray(int size) {
            return new OptionalApiResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pagination, flags);
    }
}
