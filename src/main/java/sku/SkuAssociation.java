package sku;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One SKU whose options use the SKU asked about.
 */
public class SkuAssociation {

    @Expose
    @SerializedName("sku_id")
    private int skuId;

    @Expose
    @SerializedName("sku_name")
    private String skuName;

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }
}
