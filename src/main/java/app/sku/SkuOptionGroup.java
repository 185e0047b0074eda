package app.sku;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import optionmodel.SkuOption;

/**
 * The "options" object of an SKU detail; its "option_list" holds the option groups. The list stays
 * null if the key is absent.
 */
public class SkuOptionGroup {

    @Expose
    @SerializedName("option_list")
    private List<SkuOption> optionList;

    public List<SkuOption> getOptionList() {
        return optionList;
    }
}
