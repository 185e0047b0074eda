/*
 * Holds a start date and an end date for a finance filter and passes them through a Parcel as
 * millisecond timestamps. Either date may be null.
 */
package com.melrara.merchant.data.model.my_finance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FinanceFilterDisplay implements Parcelable {
    /**
     * The fields are public as well as having getters, so callers can change the range directly.
     */
    public  Date startDate;
    public  Date endDate;

    public FinanceFilterDisplay(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null date, and the constructor below maps it back to null. A Date whose
        // time is exactly -1 ms would therefore also come back as null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
    }

    /**
     * Reads the start date and then the end date, matching the write order.
     */
    public FinanceFilterDisplay(Parcel in) {
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
    }

    public static final Parcelable.Creator<FinanceFilterDisplay> CREATOR = new Parcelable.Creator<FinanceFilterDisplay>() {
        @Override
        public FinanceFilterDisplay createFromParcel(Parcel source) {
            return new FinanceFilterDisplay(source);
        }

        @Override
        public FinanceFilterDisplay[] newArray(int size) {
            return new FinanceFilterDisplay[size];
        }
    };
}
