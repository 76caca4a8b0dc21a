/*
 * Holds a Gson-decoded reply with a status code, its description and a URL string.
 */
package com.brisarix.telmex.model.paymentOutside

import com.google.gson.annotations.SerializedName

data class UrlToPaymentOutsideResponseBean(

   @SerializedName("code")
    val code: String,

   @SerializedName("description")
    val description: String,

   @SerializedName("url")
    val url: String

)
