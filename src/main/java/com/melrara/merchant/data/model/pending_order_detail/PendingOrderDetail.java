/*
 * Holds the detail of one pending order as Gson reads it from JSON, with each @SerializedName
 * giving the key, and carries it between Android components as a Parcelable. The @Expose fields
 * come from the response. jobId and createdAtStr have no annotations and get values only through
 * their setters or a Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because a Parcel is read back by position. Fields they leave out return to
 * their initial values after a round trip.
 */
package com.melrara.merchant.data.model.pending_order_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrara.merchant.data.model.pending_order_list.OrderCount;
import com.melrara.merchant.data.model.pending_order_list.OrderServiceType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrderDetail implements Parcelable {

    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("rider_id")
    @Expose
    private long riderID;
    @SerializedName("rider_name")
    @Expose
    private String riderName;
    @SerializedName("rider_phone")
    @Expose
    private String riderPhone;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("elapse_time")
    @Expose
    private int elapsedTime;
    /**
     * Boxed so a missing key stays null and getIsOrderDelivery can tell "absent" apart from false.
     * After a Parcel round trip, null comes back as true.
     */
    @SerializedName("is_order_delivery")
    @Expose
    private Boolean isOrderDelivery;
    /**
     * Boxed so null can mean no ETA. Because a Parcel cannot hold an int null, writeToParcel
     * encodes null as a sentinel and the Parcel constructor decodes it.
     */
    @SerializedName("eta_mins")
    @Expose
    private Integer driverEtaMins;
    @SerializedName("job_data")
    @Expose
    private JobData jobData;
    @SerializedName("order_service_type")
    @Expose
    private OrderServiceType orderServiceType;
    @SerializedName("created_at")
    @Expose
    private long createdAtMillis;
    @SerializedName("default_preptime")
    @Expose
    private long prepTimeDefault;
    /**
     * Boxed so getExtendedPrepTime returns null when ext_preptime is absent. setPrepTimeExt always
     * stores a non-null value.
     */
    @SerializedName("ext_preptime")
    @Expose
    private Long prepTimeExt;
    @SerializedName("preptime_ext_status")
    @Expose
    private int prepTimeExtStatus;
    @SerializedName("prep_time_extended_count")
    @Expose
    private int prepTimeExtendedCount;
    @SerializedName("order_count")
    @Expose
    private OrderCount orderCount;
    /**
     * Starts true and is not written to a Parcel, so it stays true when the JSON lacks
     * is_preptime_extendable and after any Parcel round trip.
     */
    @SerializedName("is_preptime_extendable")
    @Expose
    private boolean preptimeExtendable = true;
    @SerializedName("scheduled_dispatch_order_params")
    @Expose
    private ScheduledDispatch scheduledDispatch;
    @SerializedName("overdue_time")
    @Expose
    private long overdueTime;

    /**
     * -1 is the starting value and is also what a Parcel round trip leaves, since writeToParcel
     * does not carry it.
     */
    @Expose
    @SerializedName("capacity_type")
    private int capacityType = -1;

    /**
     * Boxed, but isOrderTotalUpdatable unboxes it, so a value must come from JSON,
     * setOrderTotalUpdatable or a Parcel before that call.
     */
    @Expose
    @SerializedName("order_total_updatable")
    private Boolean orderTotalUpdatable;

    @Expose
    @SerializedName("is_dispatchable")
    private boolean dispatchable;

    @Expose
    @SerializedName("is_dispatch_ready")
    private boolean dispatchReady;

    @Expose
    @SerializedName("delivery_mode")
    private DeliveryMode deliveryMode;

    /**
     * Both have no Gson annotations and are filled only by setJobId and setCreatedAtStr or by the
     * Parcel constructor.
     */
    private String jobId;
    private String createdAtStr;

    public boolean isPrepTimeExtendable() {
        return preptimeExtendable;
    }

    public int getCapacityTypeId() {
        return capacityType;
    }

    public String getCreatedAtStr() {
        return createdAtStr;
    }

    public long getCreatedAt() {
        return createdAtMillis;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * Returns null when no ETA was given. This includes a detail rebuilt from a Parcel whose ETA
     * was null when written.
     */
    public Integer getDriverEtaMins() {
        return driverEtaMins;
    }

    public int getElapseTime() {
        return elapsedTime;
    }

    public Boolean getIsOrderDelivery() {
        return isOrderDelivery;
    }

    public JobData getJobData() {
        return jobData;
    }

    public String getJobId() {
        return jobId;
    }

    public OrderCount getOrderCount() {
        return orderCount;
    }

    public OrderServiceType getOrderServiceType() {
        return orderServiceType;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public long getPrepTime() {
        return prepTimeDefault;
    }

    public Long getExtendedPrepTime() {
        return prepTimeExt;
    }

    public int getPrepTimeExtensionState() {
        return prepTimeExtStatus;
    }

    public int getPrepTimeExtendedCount() {
        return prepTimeExtendedCount;
    }

    public long getRiderId() {
        return riderID;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setCapacityType(int capacityType) {
        this.capacityType = capacityType;
    }

    public void setCreatedAtStr(String createdAtStr) {
        this.createdAtStr = createdAtStr;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Boxes the primitive argument, so isOrderTotalUpdatable is safe to unbox after this call.
     */
    public void setOrderTotalUpdatable(boolean orderTotalUpdatable) {
        this.orderTotalUpdatable = orderTotalUpdatable;
    }

    public void setPrepTimeExt(long prepTimeExt) {
        this.prepTimeExt = prepTimeExt;
    }

    /**
     * Lists every field except dispatchable, dispatchReady and deliveryMode.
     */
    @Override
    public String toString() {
        return "PendingOrderDetail{" +
                "customerName='" + customerName + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", riderID=" + riderID +
                ", riderName='" + riderName + '\'' +
                ", riderPhone='" + riderPhone + '\'' +
                ", jobData=" + jobData +
                ", status=" + status +
                ", elapsedTime=" + elapsedTime +
                ", isOrderDelivery=" + isOrderDelivery +
                ", orderServiceType=" + orderServiceType +
                ", driverEtaMins=" + driverEtaMins +
                ", createdAtMillis=" + createdAtMillis +
                ", prepTimeDefault=" + prepTimeDefault +
                ", prepTimeExt=" + prepTimeExt +
                ", prepTimeExtStatus=" + prepTimeExtStatus +
                ", prepTimeExtendedCount=" + prepTimeExtendedCount +
                ", orderCount=" + orderCount +
                ", preptimeExtendable=" + preptimeExtendable +
                ", scheduledDispatch=" + scheduledDispatch +
                ", overdueTime=" + overdueTime +
                ", capacityType=" + capacityType +
                ", orderTotalUpdatable=" + orderTotalUpdatable +
                ", jobId='" + jobId + '\'' +
                ", createdAtStr='" + createdAtStr + '\'' +
                '}';
    }

    public ScheduledDispatch getScheduledDispatch() {
        return scheduledDispatch;
    }

    public boolean isDispatchable() {
        return dispatchable;
    }

    public boolean isDispatchReady() {
        return dispatchReady;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Boxes the primitive status, so the result is never null. A missing key gives 0.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Unboxes orderTotalUpdatable. A null value throws NullPointerException.
     */
    public boolean isOrderTotalUpdatable() {
        return orderTotalUpdatable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the Parcel layout, and the Parcel constructor reads it back
     * position by position. Adding, removing or moving a write means making the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        dest.writeString(this.customerPhone);
        dest.writeLong(this.riderID);
        dest.writeString(this.riderName);
        dest.writeString(this.riderPhone);
        dest.writeInt(this.status);
        dest.writeInt(this.elapsedTime);
        // Only an explicit false writes 0. Both null and true write 1, so a null comes back as
        // true.
        dest.writeInt(this.isOrderDelivery != null && !this.isOrderDelivery ? 0 : 1);
        // -2 stands for a missing ETA
        dest.writeInt(this.driverEtaMins == null ? -2 : this.driverEtaMins);
        dest.writeString(this.jobId);
        dest.writeString(this.createdAtStr);
        // writeValue tags the type, so a null Boolean is kept distinct from false.
        dest.writeValue(this.orderTotalUpdatable);
        dest.writeInt(this.prepTimeExtendedCount);
        // writeParcelable accepts a null object, and readParcelable then returns null.
        dest.writeParcelable(this.jobData, flags);
        dest.writeParcelable(this.orderServiceType, flags);
    }

    public PendingOrderDetail() {
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Fields that are not read keep their
     * field initializers: preptimeExtendable true, capacityType -1, and null or 0 for the rest.
     */
    public PendingOrderDetail(Parcel in) {
        this.customerName = in.readString();
        this.customerPhone = in.readString();
        this.riderID = in.readLong();
        this.riderName = in.readString();
        this.riderPhone = in.readString();
        this.status = in.readInt();
        this.elapsedTime = in.readInt();
        // Only 1 gives true. Since the writer emits 1 for null and for true, both read back as
        // true.
        this.isOrderDelivery = in.readInt() == 1;
        // Holds the raw int until the sentinel is mapped back to null further down. That mapping
        // reads nothing from the Parcel, so its position only has to come after this read.
        this.driverEtaMins = in.readInt();
        this.jobId = in.readString();
        this.createdAtStr = in.readString();
        // Example: a null ETA was written as -2, so it reads as -2 and is turned back into null
        // here. An ETA of 15 stays 15.
        this.driverEtaMins = this.driverEtaMins == -2 ? null : this.driverEtaMins;
        this.orderTotalUpdatable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.prepTimeExtendedCount = in.readInt();
        this.jobData = in.readParcelable(JobData.class.getClassLoader());
        this.orderServiceType = in.readParcelable(OrderServiceType.class.getClassLoader());
    }

    /**
     * Required by Parcelable. It is the entry point used when another Parcel reads this type, such
     * as PendingOrderDetailApiResponse reading its data.
     */
    public static final Creator<PendingOrderDetail> CREATOR = new Creator<PendingOrderDetail>() {
        @Override
        public PendingOrderDetail createFromParcel(Parcel source) {
            return new PendingOrderDetail(source);
        }

        @Override
        public PendingOrderDetail[] newArray(int size) {
            return new PendingOrderDetail[size];
        }
    };
}
