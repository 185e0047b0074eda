/*
 * Gson model of one SKU's detail, mapping JSON keys onto fields that are read through getters.
 * Three getters derive a value instead of returning the raw field. The category name falls back to
 * a fixed label, the px flag counts as available when absent, and timely availability is worked
 * out once from the availability times and then cached. merchantStatus is the only field with a
 * setter, so it alone can change after parsing.
 */
package com.melrara.merchant.data.model.sku.sku_detail;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.sku.AvailableTime;
import app.sku.SkuOptionGroup;

public class SkuDetail extends SkuDetailPayload {

    @SerializedName("availableTimes")
    @Expose
    private List<AvailableTime> availableTimes;
    @SerializedName("category")
    @Expose
    private String categoryName;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("merchantStatus")
    @Expose
    private int merchantStatus;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("options")
    @Expose
    private SkuOptionGroup options;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("refId")
    @Expose
    private String refId;
    @SerializedName("individuallySellable")
    @Expose
    private boolean isIndividuallySellable;
    @SerializedName("custom")
    @Expose
    private boolean isCustom;
    @SerializedName("px_available")
    @Expose
    private Boolean pxAvailable;

    // Lazily computed from availableTimes
    private Boolean isTimelyAvailable;

    public List<AvailableTime> getAvailableTimes() {
        return availableTimes;
    }

    public String getCategoryName() {
        // Null and empty names both become "Uncategorized"; a name of only spaces is not empty and
        // passes through unchanged.
        return (categoryName == null || categoryName.isEmpty()) ? "Uncategorized" : categoryName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public String getName() {
        return name;
    }

    public SkuOptionGroup getOptions() {
        return options;
    }

    public double getPrice() {
        return price;
    }

    public String getRefId() {
        return refId;
    }

    public boolean isIndividuallySellable() {
        return isIndividuallySellable;
    }

    public boolean isPxAvailable() {
        // A missing "px_available" key leaves the Boolean null, which counts as available; only an
        // explicit false returns false.
        return this.pxAvailable == null
                || this.pxAvailable;
    }

    public boolean isTimelyAvailable() {
        // The check runs only on the first call and the result is kept. A null or empty list gives
        // false, and a list with one or more entries gives true.
        if (isTimelyAvailable == null) {
            isTimelyAvailable = availableTimes != null && !availableTimes.isEmpty();
        }
        return isTimelyAvailable;
    }

    /**
     * Changes only this local copy; nothing here sends the new status anywhere.
     */
    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }
}
