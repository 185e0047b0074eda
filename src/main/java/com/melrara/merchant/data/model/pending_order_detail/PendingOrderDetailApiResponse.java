/*
 * Places a PendingOrderDetail under the JSON key data on top of BaseApiResponse and carries both
 * through a Parcel. The error constructor builds a response whose data stays null. On the Parcel
 * path the base part is written first and the detail second, and both are read back in that order.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrderDetailApiResponse extends BaseApiResponse {

    @SerializedName("data")
    @Expose
    private PendingOrderDetail data;

    public PendingOrderDetailApiResponse(ErrorApiResponse errorApiResponse) {
        setError(errorApiResponse);
    }

    public PendingOrderDetail getData() {
        return data;
    }

    public void setData(PendingOrderDetail data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first because the Parcel constructor calls super(in) before
        // reading data. Swapping these would misalign the read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public PendingOrderDetailApiResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(PendingOrderDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<PendingOrderDetailApiResponse> CREATOR = new Parcelable.Creator<PendingOrderDetailApiResponse>() {
        @Override
        public PendingOrderDetailApiResponse createFromParcel(Parcel source) {
            return new PendingOrderDetailApiResponse(source);
        }

        @Override
        public PendingOrderDetailApiResponse[] newArray(int size) {
            return new PendingOrderDetailApiResponse[size];
        }
    };
}
