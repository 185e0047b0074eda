/*
 * Has no state, so the Parcelable creator just builds a new instance and writeToParcel writes
 * nothing. If a field is added, both must change together.
 */
package com.melrara.merchant.feature.merchant_stats.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Lets the date picker choose Monday to Friday only. The picker hands days over as UTC midnight.
 */
public class DateValidatorWeekdays implements CalendarConstraints.DateValidator {

    public static final Parcelable.Creator<DateValidatorWeekdays> CREATOR = new Parcelable.Creator<DateValidatorWeekdays>() {
        @Override
        public DateValidatorWeekdays createFromParcel(Parcel source) {
            return new DateValidatorWeekdays();
        }

        @Override
        public DateValidatorWeekdays[] newArray(int size) {
            return new DateValidatorWeekdays[size];
        }
    };

    @Override
    public boolean isValid(long date) {
        // Reading the weekday in UTC keeps a UTC-midnight day on its own date. In a zone behind
        // UTC the same instant falls on the previous day, so a Monday would read as a Sunday.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(date);
        int dayOfWeek = utc.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
