/*
 * One opening and closing time pair, read by Gson from opening_time and closing_time and kept as
 * strings.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessHour : Serializable {
        @SerializedName("opening_time")
        @Expose
        var openingTime: String? = null

        @SerializedName("closing_time")
        @Expose
        var closingTime: String? = null
}
