/*
 * Gson model that groups stat cards under the cards key; getCards returns the list itself, or null
 * when the key is missing.
 */
package merchant.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantStatInfoSection {
    @SerializedName("cards")
    @Expose
    private List<MerchantStatInfoCard> cards = null;

    public List<MerchantStatInfoCard> getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "MerchantStatInfoSection{" +
                "cards=" + cards +
                '}';
    }
}
