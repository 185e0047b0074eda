/*
 * Gson model of one headed block of the stats response; the nesting runs from response data to
 * this section, then to info sections, then to cards.
 */
package merchant.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantStatSection {
    @SerializedName("header")
    @Expose
    private String header;
    /**
     * Stays null when the sections key is absent, so callers must check before iterating.
     */
    @SerializedName("sections")
    @Expose
    private List<MerchantStatInfoSection> sections = null;

    public String getHeader() {
        return header;
    }

    public List<MerchantStatInfoSection> getSections() {
        return sections;
    }

    @Override
    public String toString() {
        return "MerchantStatSection{" +
                "header='" + header + '\'' +
                ", sections=" + sections +
                '}';
    }
}
