/*
 * Maps a response with code, message, phone, contract folio and product. The properties are typed
 * non-null, but Gson sets fields reflectively, so a missing key can still leave null.
 */
package com.brisarix.telmex.model.videoConference

import com.google.gson.annotations.SerializedName

data class ProductSuccessBean(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("contractFolio") val contractFolio: String,
    @SerializedName("product") val product: String
)
