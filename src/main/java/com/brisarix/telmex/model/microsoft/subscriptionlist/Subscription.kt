package com.brisarix.telmex.model.microsoft.subscriptionlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One subscription of the customer: its plan (e.g. "MICROSOFT_CSP"), its id and the products it
 * holds.
 */
data class Subscription(

    @SerializedName("cvePlan")
    @Expose
    val cvePlan: String,

    @SerializedName("idSubscription")
    @Expose
    val idSubscription: String,

    @SerializedName("productList")
    @Expose
    val productList: List<Product>
)
