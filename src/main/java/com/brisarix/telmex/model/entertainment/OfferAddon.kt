/*
 * Gson-mapped add-on offer: promotion id, icon URL, product, name, price, promo text and
 * description. All seven fields are strings, price included, so arithmetic needs parsing first.
 */
package com.brisarix.telmex.model.entertainment

import com.google.gson.annotations.SerializedName

data class OfferAddon(
        @SerializedName("idPromotion")
        val idPromotion: String,
        @SerializedName("urlIcon")
        val urlIcon: String,
        @SerializedName("product")
        val product: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("promo")
        val promo: String,
        @SerializedName("descriptionAddon")
        val descriptionAddon: String
)
