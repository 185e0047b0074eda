/*
 * Wraps the order payload and a banner list on top of the shared BaseApiResponse fields, and can
 * be sent through a Parcel. In both directions the superclass fields come first, then the payload,
 * then the banners.
 */
package com.melrara.merchant.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.banners.Banner;

import java.util.List;

public class OrdersApiResponse extends BaseApiResponse {

    @Expose
    @SerializedName("banners")
    private List<Banner> banners;
    @Expose
    @SerializedName("data")
    private OrderApiResponse data;

    public OrdersApiResponse(Parcel in) {
        // Must run before any read here, because BaseApiResponse's writeToParcel writes its fields
        // first.
        super(in);
        // readParcelable uses the class name stored by writeParcelable and this class loader to
        // find the creator; a null payload comes back as null.
        data = in.readParcelable(OrderApiResponse.class.getClassLoader());
        banners = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Parcelable.Creator<OrdersApiResponse> CREATOR = new Parcelable.Creator<OrdersApiResponse>() {
        @Override
        public OrdersApiResponse createFromParcel(Parcel in) {
            return new OrdersApiResponse(in);
        }

        @Override
        public OrdersApiResponse[] newArray(int size) {
            return new OrdersApiResponse[size];
        }
    };

    public List<Banner> getBanners() {
        return banners;
    }

    public OrderApiResponse getData() {
        return data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kept first to mirror super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
        dest.writeTypedList(banners);
    }
}
