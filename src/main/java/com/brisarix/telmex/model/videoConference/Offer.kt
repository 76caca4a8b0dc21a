/*
 * Pairs a product with its participant count and price, all kept as nullable Strings.
 */
package com.brisarix.telmex.model.videoConference

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("product") val product: String? = "",
    @SerializedName("participantCount") val participantCount: String? = "",
    @SerializedName("price") val price: String? = ""
)
