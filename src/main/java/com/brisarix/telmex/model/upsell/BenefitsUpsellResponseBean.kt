/*
 * Gson maps the response's code, message and benefits list, which is read from the JSON key sva,
 * into this class.
 */
package com.brisarix.telmex.model.upsell

import com.google.gson.annotations.SerializedName

data class BenefitsUpsellResponseBean (

    @SerializedName("code")
    val code: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("sva")
    val products: List<Benefits>?

)
