/*
 * Gson response model that maps the JSON "data" object to a nullable merchant profile, on top of
 * the base response fields.
 */
package com.melrara.merchant.data.model.merchant_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrara.merchant.data.model.BaseApiResponse
import merchant2.MerchantProfile

class MerchantProfileApiResponse : BaseApiResponse() {

    @SerializedName("data")
    @Expose
    var data: MerchantProfile? = null
}
