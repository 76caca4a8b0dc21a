package com.brisarix.telmex.model.microsoft.subscriptionlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product of a subscription: its code (e.g. "M365_NB") and its license count, sent as text.
 */
data class Product(

    @SerializedName("cveProduct")
    @Expose
    val cveProduct: String,

    @SerializedName("licenses")
    @Expose
    val licenses: String
)
