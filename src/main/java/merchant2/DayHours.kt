/*
 * One day's schedule from JSON: a day string and the BusinessHour list under business_hours, any
 * of them possibly null.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DayHours : Serializable {
        @SerializedName("day")
        @Expose
        var day: String? = null

        @SerializedName("business_hours")
        @Expose
        var openingHourList: List<BusinessHour?>? = null
}
