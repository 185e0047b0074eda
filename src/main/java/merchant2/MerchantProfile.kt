/*
 * Top-level profile payload that Gson splits into account, bank and merchant objects; the bank
 * details sit in a private field with no accessor.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MerchantProfile  : Serializable {
        @SerializedName("account")
        @Expose
        var account: UserAccount? = null

        @SerializedName("bank")
        @Expose
        private val merchantProfileBank: BankInfo? = null

        @SerializedName("merchant")
        @Expose
        var merchant: Merchant? = null
}
