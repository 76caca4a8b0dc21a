package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.SerializedName

/**
 * The clarification types (payment methods) that a request may name: each [TypeCollection] is a
 * key with its description.
 */
data class AdjustmentsCollectionBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("typeCollections")
    val typeCollections: List<TypeCollection>
) {
    data class TypeCollection(
        @SerializedName("key")
        val key: String,
        @SerializedName("descriptionKey")
        val descriptionKey: String
    )
}
