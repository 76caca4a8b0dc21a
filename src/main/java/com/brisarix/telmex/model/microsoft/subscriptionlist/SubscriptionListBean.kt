package com.brisarix.telmex.model.microsoft.subscriptionlist

import com.brisarix.telmex.model.BaseBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of microsoft365/subscriptionList: the customer's subscriptions. Gson bypasses the
 * constructor, so a missing key leaves the list null despite its type.
 */
data class SubscriptionListBean(

    @SerializedName("subscriptionList")
    @Expose
    val subscriptionList: List<Subscription>
) : BaseBean()
