/*
 * Carries paging hints from an API response: the next page number, the previous page number and an
 * offset, any of which may be absent. Instances come from Gson or from a Parcel. In a Parcel the
 * three values are written and read back in a fixed order.
 */
package com.melrara.merchant.data.model.base_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaginationApiResponse implements Parcelable {
    @Expose
    @SerializedName("next_page")
    private Integer nextPage;
    @Expose
    @SerializedName("previous_page")
    private Integer previousPage;
    @Expose
    @SerializedName("offset")
    private Integer offset;

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPreviousPage() {
        return previousPage;
    }

    public Integer getOffset() {
        return offset;
    }

    /**
     * Reads nextPage, previousPage and offset in exactly that order. Changing the order here or in
     * writeToParcel would swap the values.
     */
    public PaginationApiResponse(Parcel in) {
        this.nextPage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.previousPage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offset = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaginationApiResponse> CREATOR = new Parcelable.Creator<PaginationApiResponse>() {
        @Override
        public PaginationApiResponse createFromParcel(Parcel source) {
            return new PaginationApiResponse(source);
        }

        @Override
        public PaginationApiResponse[] newArray(int size) {
            return new PaginationApiResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeInt, keeps a null Integer as null without needing a placeholder
        // number.
        dest.writeValue(this.nextPage);
        dest.writeValue(this.previousPage);
        dest.writeValue(this.offset);
    }
}
