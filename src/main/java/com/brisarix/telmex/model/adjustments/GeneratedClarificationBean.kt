/*
 * Gson reads a JSON object with string keys code, description, phone and folioClarification into
 * this immutable data class.
 */
package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.SerializedName

data class GeneratedClarificationBean (
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("folioClarification")
    val folioClarification: String
)
