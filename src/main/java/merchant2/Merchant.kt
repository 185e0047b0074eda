/*
 * Gson-mapped merchant record holding identity, ratings, contact details, currency, status,
 * opening hours and CapacityType entries. Most fields are nullable and stay null when their key is
 * missing from the JSON.
 */
package merchant2

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Merchant : Serializable {
        @SerializedName("merchantId")
        @Expose
        var merchantId: Int? = null

        @SerializedName("service_group_code")
        @Expose
        var serviceGroupCode: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        /**
         * Raw list from capacity_types; callers read it through capacityTypes.
         */
        @SerializedName("capacity_types")
        @Expose
        private val capacityTypesGetter: List<CapacityType>? = null

        // An empty list is reported as null
        val capacityTypes: List<CapacityType?>?
            get() = capacityTypesGetter?.ifEmpty { null }

        /**
         * The rating and its count arrive as strings, not numbers.
         */
        @SerializedName("merchant_rating")
        @Expose
        val merchantRating: String? = null

        @SerializedName("no_of_ratings")
        @Expose
        val merchantRatingCount: String? = null

        @SerializedName("auto_accept")
        @Expose
        val autoAccept = false

        @SerializedName("currency_code")
        @Expose
        var currencyCode: String? = null

        @SerializedName("imagePath")
        @Expose
        var imagePath: String? = null

        /**
         * Defaults to 0 when status is absent.
         */
        @SerializedName("status")
        @Expose
        var status: Int = 0

        @SerializedName("address")
        @Expose
        var address: String? = null

        @SerializedName("placePhone")
        @Expose
        var placePhone: String? = null

        /**
         * Each DayHours entry carries its own list of opening and closing times.
         */
        @SerializedName("openingHours")
        @Expose
        var openingHours: List<DayHours?>? = null
}
