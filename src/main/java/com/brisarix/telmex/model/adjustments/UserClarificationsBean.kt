/*
 * Gson fills this from JSON but keeps dataClarification as an untyped JsonElement tree, so any
 * shape under that key parses; UserClarificationBeanParsed holds the typed form.
 */
package com.brisarix.telmex.model.adjustments

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class UserClarificationsBean (
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("folioClarification")
    val folioClarification : String,
    @SerializedName("dataClarification")
    val dataClarification: JsonElement
)
