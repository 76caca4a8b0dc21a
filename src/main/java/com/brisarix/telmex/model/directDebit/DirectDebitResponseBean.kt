/*
 * Gson maps a JSON reply's code, description and token keys onto this immutable value.
 */
package com.brisarix.telmex.model.directDebit

import com.google.gson.annotations.SerializedName

data class DirectDebitResponseBean(
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "token")
    val token: String
)
