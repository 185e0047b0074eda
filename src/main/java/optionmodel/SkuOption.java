package optionmodel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import sku3.SkuItem;

/**
 * One option of an SKU with the SKUs it offers.
 */
public class SkuOption {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("skus")
    private List<SkuItem> skus;

    /**
     * View state flipped by OptionViewHolder.
     */
    public boolean areSkusCollapsed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SkuItem> getSkus() {
        return skus;
    }
}
