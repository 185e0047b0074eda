/*
 * Carries one named markup entry (name, value, display name, description and a merchant-visibility
 * flag) as parsed from JSON by Gson and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the five fields in the same order, because a
 * Parcel holds no field names. FareDetails keeps a list of these entries.
 */
package com.melrara.merchant.data.model.order_history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Markups implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("display_name")
    private String display_name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("merchant_showable")
    private Boolean merchant_showable;

    public Markups(Parcel in) {
        name = in.readString();
        value = in.readString();
        display_name = in.readString();
        description = in.readString();
        // readValue pairs with writeValue, which tags the value's type, so a null flag survives
        // the round trip rather than being forced to false.
        merchant_showable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Markups from a Parcel, including when
     * FareDetails reads its markups list back.
     */
    public static Creator<Markups> CREATOR = new Creator<Markups>() {
        @Override
        public Markups createFromParcel(Parcel in) {
            return new Markups(in);
        }

        @Override
        public Markups[] newArray(int size) {
            return new Markups[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isMerchantShowable() {
        return merchant_showable;
    }

    @Override
    public String toString() {
        return "Markups{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", display_name='" + display_name + '\'' +
                ", description='" + description + '\'' +
                ", merchant_showable=" + merchant_showable +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, value, display_name, description, flag must match the Parcel
        // constructor; a new field has to go in at the same position in both places.
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(display_name);
        dest.writeString(description);
        dest.writeValue(merchant_showable);
    }
}
