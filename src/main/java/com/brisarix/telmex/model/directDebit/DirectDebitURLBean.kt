/*
 * Gson fills this value from the JSON keys code, description and direcDebitUrl, exposed as
 * directDebitUrl.
 */
package com.brisarix.telmex.model.directDebit

import com.google.gson.annotations.SerializedName

data class DirectDebitURLBean(
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "direcDebitUrl")
    val directDebitUrl: String
)
