/*
 * Gson model of one page of SKU results. count, limit and offset are read from the JSON keys of
 * the same names, and the items come from the "data" key, which leaves the list null when that key
 * is missing.
 */
package sku3;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkuPage {

    @SerializedName("count") @Expose private int count;
    @SerializedName("limit") @Expose private int limit;
    @SerializedName("offset") @Expose private int offset;

    @SerializedName("data") @Expose private List<SkuItem> skuList;

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<SkuItem> getSkuList() {
        return skuList;
    }
}
