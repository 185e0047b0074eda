/*
 * Top of the stats JSON: data holds the headed sections, and is_empty maps to a Boolean that stays
 * null when absent.
 */
package merchant.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantStatResponse {
    @SerializedName("data")
    @Expose
    private List<MerchantStatSection> data;

    @SerializedName("is_empty")
    @Expose
    private Boolean isEmpty;

    public List<MerchantStatSection> getData() {
        return data;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }
}
