/*
 * Gson model of one SKU. The annotated fields are filled from the JSON keys named in
 * @SerializedName, while selected has no annotation and changes only through setSelected.
 */
package sku3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkuItem {

    @SerializedName("id") @Expose private int id;
    @SerializedName("name") @Expose private String name;
    @SerializedName("ref_id") @Expose private String refId;
    @SerializedName("price") @Expose private double price;
    @SerializedName("category") @Expose private String category;
    @SerializedName("merchantStatus") @Expose private int merchantStatus;
    /**
     * Boxed so that a missing px_available key stays null, which isPxAvailable reads as true.
     */
    @SerializedName("px_available") @Expose private Boolean pxAvailable;
    @SerializedName("is_timely_available") @Expose private boolean isTimelyAvailable;
    @SerializedName("individuallySellable") @Expose private boolean isIndividuallySellable;

    private boolean selected;

    /**
     * No-argument constructor that Gson uses before it fills the annotated fields.
     */
    public SkuItem() {
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public String getName() {
        return name;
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

    /**
     * A null value, meaning the key was absent or never set, counts as available; only an explicit
     * false returns false.
     */
    public boolean isPxAvailable() {
        if (pxAvailable == null) return true;
        return pxAvailable;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTimelyAvailable() {
        return isTimelyAvailable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    /**
     * Builds an item without JSON. refId and category stay null, pxAvailable stays null so
     * isPxAvailable returns true, price is 0, and isTimelyAvailable and selected are false.
     */
    public SkuItem(int id, String name, int merchantStatus, boolean isIndividuallySellable) {
        this.id = id;
        this.name = name;
        this.merchantStatus = merchantStatus;
        this.isIndividuallySellable = isIndividuallySellable;
    }
}
