/*
 * Gson model of url, code and description; every property defaults to an empty string, so an
 * absent key stays empty.
 */
package com.brisarix.telmex.model.newPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewPaymentURLBean(
    @SerializedName("url")
    @Expose
    var url: String = "",

    @SerializedName("code")
    @Expose
    var code: String = "",

    @SerializedName("description")
    @Expose
    var description: String = ""
)
