/*
 * Holds the single DEV string nested under QRCode's v key.
 */
package com.brisarix.telmex.model.newPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V(
    @SerializedName("DEV")
    @Expose
    val dev: String? = null
)
