package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.SerializedName

/** The places where a payment may have been made, each a key with its description. */
data class ColectionsPaymentPlacesTypes(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("typeCollections")
    val typeCollections: List<AdjustmentsCollectionBean.TypeCollection>
)
