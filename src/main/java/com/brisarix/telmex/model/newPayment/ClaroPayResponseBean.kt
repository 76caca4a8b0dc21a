package com.brisarix.telmex.model.newPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of a Claro Pay payment ("claro/pay"): the access check and the payment's result. The
 * payment went through when the result's paymentCode is "T55"; auth is the authorization number,
 * in the backend's field encryption.
 */
data class ClaroPayResponseBean(
    @SerializedName("access") @Expose val access: Result? = null,
    @SerializedName("response") @Expose val response: Result? = null
) {
    /** A section of the reply: its code and description, and for the payment its own fields. */
    data class Result(
        @SerializedName("code") @Expose val code: String? = null,
        @SerializedName("description") @Expose val description: String? = null,
        @SerializedName("paymentCode") @Expose val paymentCode: String? = null,
        @SerializedName("auth") @Expose val auth: String? = null,
        @SerializedName("descriptionPayment") @Expose val descriptionPayment: String? = null
    )
}
