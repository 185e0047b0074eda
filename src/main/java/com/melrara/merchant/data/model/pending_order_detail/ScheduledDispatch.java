/*
 * Holds a scheduled dispatch from JSON, made up of a display label, the seconds until dispatch and
 * a note, and makes it Parcelable. getCountdown gives the same remaining time in milliseconds.
 * setRemainingSeconds lets a caller replace the remaining seconds, which changes both
 * getRemainingSeconds and getCountdown.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduledDispatch implements Parcelable {

    @SerializedName("dispatch_datetime_label")
    @Expose
    private String dateTime;

    @SerializedName("seconds_till_dispatch")
    @Expose
    private long remainingSecs;

    @SerializedName("dispatch_note")
    @Expose
    private String dispatchNote;

    public String getDispatchNote() {
        return dispatchNote;
    }

    public String getDisplayTime() {
        return dateTime;
    }

    /**
     * Converts seconds to milliseconds. Example: 90 remaining seconds gives 90000, and 0 gives 0.
     */
    public long getCountdown() {
        return this.remainingSecs * 1000;
    }

    public long getRemainingSeconds() {
        return remainingSecs;
    }

    /**
     * The new value is also what writeToParcel writes next, so a rebuilt instance carries the
     * updated count.
     */
    public void setRemainingSeconds(long remainingSecs) {
        this.remainingSecs = remainingSecs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateTime);
        dest.writeLong(this.remainingSecs);
        dest.writeString(this.dispatchNote);
    }

    public ScheduledDispatch() {
    }

    /**
     * Must read in the same order writeToParcel writes: the label, then the seconds, then the note.
     */
    public ScheduledDispatch(Parcel in) {
        this.dateTime = in.readString();
        this.remainingSecs = in.readLong();
        this.dispatchNote = in.readString();
    }

    public static final Creator<ScheduledDispatch> CREATOR = new Creator<ScheduledDispatch>() {
        @Override
        public ScheduledDispatch createFromParcel(Parcel source) {
            return new ScheduledDispatch(source);
        }

        @Override
        public ScheduledDispatch[] newArray(int size) {
            return new ScheduledDispatch[size];
        }
    };
}
