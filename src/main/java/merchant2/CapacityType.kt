/*
 * A capacity option mapped by Gson and exposed through the TitledItem interface; the overriding
 * getters return the fields read from the image, label and desc keys.
 */
package merchant2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.TitledItem

class CapacityType : TitledItem {
        @SerializedName("image")
        @Expose
        private var code: String? = null

        @SerializedName("label")
        @Expose
        private var title: String? = null

        @SerializedName("desc")
        @Expose
        private var description: String? = null

        @SerializedName("id")
        @Expose
        var id: Int = 0

        /**
         * Returns the value of the image key.
         */
        override fun getCode() = code

        override fun getTitle() = title

        override fun getDescription() = description
}
