/*
 * Serializable bank details that Gson fills from the AccountNumber, Name and Branch keys; each
 * stays null if its key is missing.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankInfo : Serializable {
        @SerializedName("AccountNumber")
        @Expose
        private val accountNumber: String? = null

        @SerializedName("Name")
        @Expose
        private val name: String? = null

        @SerializedName("Branch")
        @Expose
        private val branch: String? = null
}
