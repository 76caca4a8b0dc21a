/*
 * Response holding a code and a message; @SerializedName maps the JSON key "return" onto the
 * Kotlin property reasons.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class DueDateCatalogReasonsBean (
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("return")
    val reasons: List<Reason>
)
