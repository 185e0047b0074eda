/*
 * Account part of a profile: an id plus the email that Gson reads from userEmail into placeEmail.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserAccount : Serializable {
        @SerializedName("userEmail")
        @Expose
        var placeEmail: String? = null

        @SerializedName("id")
        @Expose
        var id: Int? = null
}
