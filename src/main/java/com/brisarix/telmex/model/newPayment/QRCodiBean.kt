/*
 * Response holding code, message, the nested QRCode, a numeric id and a string idQR; every field
 * is nullable and stays null when its key is missing.
 */
package com.brisarix.telmex.model.newPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QRCodiBean (
    @SerializedName("code")
    @Expose
    val code: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("QRCode")
    @Expose
    val qrCode: QRCode? = null,

    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("idQR")
    @Expose
    val idQR: String? = null
)
