/*
 * Gson model of one stat card, a label and value pair read from the label and value JSON keys;
 * either is null when its key is absent.
 */
package merchant.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantStatInfoCard {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "MerchantStatInfoCard{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
