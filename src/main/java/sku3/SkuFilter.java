/*
 * Holds optional criteria for filtering SKUs: a text query, a category id, custom and
 * individually-sellable flags, and a set of selected SKU ids. Each setter returns this so that
 * calls can be chained. A null field means that criterion was never set, and the selection map is
 * created only on first use.
 */
package sku3;

import android.util.SparseBooleanArray;

public class SkuFilter {

    private String query;
    private Integer categoryId;
    private Boolean isCustom;
    private Boolean isIndividuallySellable;
    private SparseBooleanArray skuStatus;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Both unselected and never-touched ids read false, including when no map exists yet.
     */
    public boolean getStatus(int skuId) {
        if (skuStatus == null) return false;
        return skuStatus.get(skuId);
    }

    public SparseBooleanArray getSkuStatus() {
        return skuStatus;
    }

    public Boolean isCustom() {
        return isCustom;
    }

    public Boolean isIndividuallySellable() {
        return isIndividuallySellable;
    }

    public SkuFilter setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SkuFilter setCustom(Boolean custom) {
        isCustom = custom;
        return this;
    }

    public SkuFilter setIndSellable(Boolean individuallySellable) {
        isIndividuallySellable = individuallySellable;
        return this;
    }

    public SkuFilter setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Only selected ids are stored. Deselecting removes the key instead of storing false, so the
     * map's size equals the number of selected SKUs.
     */
    public SkuFilter setStatus(int skuId, boolean isSelected) {
        if (skuStatus == null) {
            skuStatus = new SparseBooleanArray();
        }
        if (isSelected) {
            skuStatus.put(skuId, true);
        } else {
            skuStatus.delete(skuId);
        }
        return this;
    }

    /**
     * Replaces the whole selection map with the caller's object, so later setStatus calls modify
     * that same object.
     */
    public SkuFilter setStatuses(SparseBooleanArray skuStatus) {
        this.skuStatus = skuStatus;
        return this;
    }
}
