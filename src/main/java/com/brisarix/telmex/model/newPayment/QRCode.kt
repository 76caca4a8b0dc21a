/*
 * Maps the v, CRY, ic and TYP JSON keys, with v and ic read into nested objects; all fields
 * default to null, so a missing key reads as null.
 */
package com.brisarix.telmex.model.newPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QRCode(
    @SerializedName("v")
    @Expose
    val v: V? = null,

    @SerializedName("CRY")
    @Expose
    val cry: String? = null,

    @SerializedName("ic")
    @Expose
    val ic: IC? = null,

    @SerializedName("TYP")
    @Expose
    val typ: Int? = null
)
