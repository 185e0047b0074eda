/*
 * Holds one entry of the pending order list as read from JSON and makes it Parcelable. Most fields
 * are boxed so a missing key stays null. Some getters turn null or empty values into a fixed
 * answer (cancel texts, overdue time, viewed flag), while others unbox directly and need a value
 * present. Several getters are second names for the same field: getOrderId returns jobId and
 * getDelayTime returns getOverdueTime, for example. writeToParcel and the Parcel constructor share
 * one field order, which acts as the Parcel layout.
 */
package com.melrara.merchant.data.model.pending_order_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrder implements Parcelable {

    @Expose
    @SerializedName("job_id")
    private Integer jobId;
    @Expose
    @SerializedName("num_item")
    private Integer numItem;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("created_at")
    private Long createdAt;
    @Expose
    @SerializedName("merchant_grand_total")
    private String merchantGrandTotal;

    /**
     * Carries no Gson annotations and starts false. It is written to and read from the Parcel like
     * the other fields.
     */
    private Boolean isNotified = false;
    @Expose
    @SerializedName("is_order_delivery")
    private Boolean isOrderDelivery;
    @Expose
    @SerializedName("order_service_type")
    private OrderServiceType orderServiceType;
    @Expose
    @SerializedName("job_progress")
    private JobProgress jobProgress;
    @Expose
    @SerializedName("customer_phone")
    private String phoneNumber;
    @Expose
    @SerializedName("eta_mins")
    private Integer driverEtaMins;
    @Expose
    @SerializedName("order_count")
    private OrderCount orderCount;

    @Expose
    @SerializedName("overdue_time")
    private Long overdueTime;
    /**
     * Starts true, and isViewed also maps null to true, so only an explicit false reads as not
     * viewed.
     */
    @Expose
    @SerializedName("is_viewed")
    private Boolean isViewed = true;
    @Expose
    @SerializedName("cancel_owner")
    private String cancelOwner;
    @Expose
    @SerializedName("cancel_reason_text")
    private String cancelReasonText;
    @Expose
    @SerializedName("is_custom")
    private Boolean is_custom;
    @Expose
    @SerializedName("order_total_updatable")
    private Boolean orderTotalUpdatable;

    /**
     * Null and the empty string both give null, so callers need only a null check. A string of
     * spaces is returned unchanged.
     */
    public String getCancelOwner() {
        if (null != cancelOwner && !cancelOwner.isEmpty())
            return cancelOwner;
        return null;
    }

    public String getCancelReasonText() {
        if (null != cancelReasonText && !cancelReasonText.isEmpty())
            return cancelReasonText;
        return null;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Integer getDriverEtaMins() {
        return driverEtaMins;
    }

    /**
     * Unboxes is_custom. A null value throws NullPointerException.
     */
    public boolean isCustom() {
        return is_custom;
    }

    public Boolean getIsOrderDelivery() {
        return isOrderDelivery;
    }

    public Integer getJobId() {
        return jobId;
    }

    public JobProgress getJobProgress() {
        return jobProgress;
    }

    public String getMerchantGrandTotal() {
        return merchantGrandTotal;
    }

    public Integer getNumItem() {
        return numItem;
    }

    public OrderCount getOrderCount() {
        return orderCount;
    }

    public OrderServiceType getOrderServiceType() {
        return orderServiceType;
    }

    /**
     * Maps a missing overdue time to 0, so a return of 0 cannot tell "absent" apart from zero.
     */
    public long getOverdueTime() {
        return null == overdueTime ? 0 : overdueTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Unboxes orderTotalUpdatable. A null value throws NullPointerException.
     */
    public boolean isOrderTotalUpdatable() {
        return orderTotalUpdatable;
    }

    /**
     * Example: null gives true, true gives true, and only false gives false.
     */
    public boolean isViewed() {
        return isViewed == null ? true : isViewed;
    }

    /**
     * Accepts null. getStatus then returns null.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderId() {
        return jobId;
    }

    public JobProgress getProgressInfo() {
        return jobProgress;
    }

    public OrderServiceType getOrderSubType() {
        return orderServiceType;
    }

    public Integer getDriverEta() {
        return driverEtaMins;
    }

    public long getDelayTime() {
        return getOverdueTime();
    }

    @Override
    public String toString() {
        return "PendingOrder{" +
                "jobId=" + jobId +
                ", numItem=" + numItem +
                ", status=" + status +
                ", createdAt=" + createdAt +
                ", merchantGrandTotal='" + merchantGrandTotal + '\'' +
                ", isNotified=" + isNotified +
                ", isOrderDelivery=" + isOrderDelivery +
                ", orderServiceType=" + orderServiceType +
                ", jobProgress=" + jobProgress +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", driverEtaMins=" + driverEtaMins +
                ", orderCount=" + orderCount +
                ", overdueTime=" + overdueTime +
                ", isViewed=" + isViewed +
                ", cancelOwner='" + cancelOwner + '\'' +
                ", cancelReasonText='" + cancelReasonText + '\'' +
                ", is_custom=" + is_custom +
                ", orderTotalUpdatable=" + orderTotalUpdatable +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed values go through writeValue so nulls are kept, strings through writeString, and
     * nested types through writeParcelable. The Parcel constructor must mirror this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.jobId);
        dest.writeValue(this.numItem);
        dest.writeValue(this.status);
        dest.writeValue(this.createdAt);
        dest.writeString(this.merchantGrandTotal);
        dest.writeValue(this.isNotified);
        dest.writeValue(this.isOrderDelivery);
        dest.writeParcelable(this.orderServiceType, flags);
        dest.writeParcelable(this.jobProgress, flags);
        dest.writeString(this.phoneNumber);
        dest.writeValue(this.driverEtaMins);
        dest.writeParcelable(this.orderCount, flags);
        dest.writeValue(this.overdueTime);
        dest.writeValue(this.isViewed);
        // cancelReasonText is written before cancelOwner, and the constructor reads in the same
        // order. Changing one side only would swap the two texts.
        dest.writeString(this.cancelReasonText);
        dest.writeString(this.cancelOwner);
        dest.writeValue(this.is_custom);
        dest.writeValue(this.orderTotalUpdatable);
    }

    public PendingOrder() {
    }

    /**
     * Restores every field in write order. This includes isNotified, which replaces its initial
     * false with the parcelled value.
     */
    public PendingOrder(Parcel in) {
        this.jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numItem = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
        this.merchantGrandTotal = in.readString();
        this.isNotified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isOrderDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.orderServiceType = in.readParcelable(OrderServiceType.class.getClassLoader());
        this.jobProgress = in.readParcelable(JobProgress.class.getClassLoader());
        this.phoneNumber = in.readString();
        this.driverEtaMins = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderCount = in.readParcelable(OrderCount.class.getClassLoader());
        this.overdueTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isViewed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cancelReasonText = in.readString();
        this.cancelOwner = in.readString();
        this.is_custom = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.orderTotalUpdatable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<PendingOrder> CREATOR = new Creator<PendingOrder>() {
        @Override
        public PendingOrder createFromParcel(Parcel source) {
            return new PendingOrder(source);
        }

        @Override
        public PendingOrder[] newArray(int size) {
            return new PendingOrder[size];
        }
    };
}
