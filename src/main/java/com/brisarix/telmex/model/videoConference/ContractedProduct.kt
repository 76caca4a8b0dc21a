/*
 * Describes one contracted product entry as a record that Gson maps from JSON. All thirteen of its
 * fields are nullable Strings, including the dates, participant count and price, so callers parse
 * those values themselves.
 */
package com.brisarix.telmex.model.videoConference

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. As a result,
 * a key missing from the JSON keeps "", while an explicit JSON null still stores null.
 */
data class ContractedProduct(
    @SerializedName("contractFolio") val contractFolio: String? = "",
    @SerializedName("product") val product: String? = "",
    @SerializedName("startDate") val startDate: String? = "",
    @SerializedName("library") val library: String? = "",
    @SerializedName("channel") val channel: String? = "",
    @SerializedName("office") val office: String? = "",
    @SerializedName("user") val user: String? = "",
    @SerializedName("cancelDate") val cancelDate: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("invoiced") val invoiced: String? = "",
    @SerializedName("processFolio") val processFolio: String? = "",
    @SerializedName("participantCount") val participantCount: String? = "",
    @SerializedName("price") val price: String? = ""
)
