/*
 * Pairs a selected job id with a job status so the two can be passed between Android components as
 * a Parcelable. Both are nullable Integers written with writeValue, so a null survives the round
 * trip. The Parcel constructor reads them in write order, id then status.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingOrderDetailExtra implements Parcelable {

    private Integer selectedJobId;
    private Integer jobStatus;

    public PendingOrderDetailExtra(Integer selectedJobId, Integer jobStatus) {
        this.selectedJobId = selectedJobId;
        this.jobStatus = jobStatus;
    }

    public Integer getJobStatus() {
        return jobStatus;
    }

    public Integer getSelectedJobId() {
        return selectedJobId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null here is written as a tagged null and read back as null, not 0.
        dest.writeValue(this.selectedJobId);
        dest.writeValue(this.jobStatus);
    }

    public PendingOrderDetailExtra(Parcel in) {
        this.selectedJobId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jobStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PendingOrderDetailExtra> CREATOR = new Creator<PendingOrderDetailExtra>() {
        @Override
        public PendingOrderDetailExtra createFromParcel(Parcel source) {
            return new PendingOrderDetailExtra(source);
        }

        @Override
        public PendingOrderDetailExtra[] newArray(int size) {
            return new PendingOrderDetailExtra[size];
        }
    };
}
