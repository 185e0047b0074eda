/*
 * Holds progress for one job as read from JSON (a timer text, a percentage and two flags) and
 * makes it Parcelable. getDisplayText, getProgress and isDelayed return the same values as
 * getTimer, getPercentage and isDelay. The boxed fields go through writeValue and readValue in one
 * order, so nulls survive a Parcel round trip, but the primitive getters unbox them.
 */
package com.melrara.merchant.data.model.pending_order_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobProgress implements Parcelable {
    @SerializedName("timer")
    @Expose
    private String timer;
    @SerializedName("percentage")
    @Expose
    private Integer percentage;
    @SerializedName("is_delay")
    @Expose
    private Boolean isDelay;
    @SerializedName("can_update_total")
    @Expose
    private Boolean canUpdateTotal;

    /**
     * Reads in the order writeToParcel writes: timer, percentage, isDelay, canUpdateTotal.
     */
    public JobProgress(Parcel in) {
        timer = in.readString();
        percentage = (Integer) in.readValue(Integer.class.getClassLoader());
        isDelay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        canUpdateTotal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Unboxes percentage. A null value throws NullPointerException.
     */
    public int getPercentage() {
        return percentage;
    }

    public String getTimer() {
        return timer;
    }

    /**
     * Unboxes is_delay. A null value throws NullPointerException.
     */
    public boolean isDelay() {
        return isDelay;
    }

    public String getDisplayText() {
        return timer;
    }

    public int getProgress() {
        return getPercentage();
    }

    public boolean isDelayed() {
        return isDelay();
    }

    /**
     * Unboxes can_update_total. A null value throws NullPointerException.
     */
    public boolean canUpdateTotal() {
        return canUpdateTotal;
    }

    @Override
    public String toString() {
        return "JobProgress{" +
                "timer='" + timer + '\'' +
                ", percentage=" + percentage +
                ", isDelay=" + isDelay +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timer);
        dest.writeValue(percentage);
        dest.writeValue(isDelay);
        dest.writeValue(canUpdateTotal);
    }

    public static final Creator<JobProgress> CREATOR = new Creator<JobProgress>() {
        @Override
        public JobProgress createFromParcel(Parcel in) {
            return new JobProgress(in);
        }

        @Override
        public JobProgress[] newArray(int size) {
            return new JobProgress[size];
        }
    };
}
