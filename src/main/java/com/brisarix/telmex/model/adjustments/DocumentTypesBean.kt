/*
 * Gson fills these classes from JSON, matching each property to the key named in its
 * SerializedName annotation.
 */
package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.SerializedName

data class DocumentTypesBean (
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("typeDocuments")
    val typeDocuments: TypeDocuments
) {
    /**
     * Holds a single key and descriptionKey pair rather than a list.
     */
    data class TypeDocuments (
        @SerializedName("key")
        val key: String,
        @SerializedName("descriptionKey")
        val descriptionKey: String
    )
}
