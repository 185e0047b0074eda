/*
 * Gson response model that maps the JSON "data" array to a nullable list of SKU associations, on
 * top of the base response.
 */
package com.melrara.merchant.data.model.sku.sku_association

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrara.merchant.data.model.BaseApiResponse
import sku.SkuAssociation

class SkuAssociationResponse:BaseApiResponse() {

    @SerializedName("data")
    @Expose
    var skuAssociation: List<SkuAssociation>? = null
}
