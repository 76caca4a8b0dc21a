/*
 * Gson target for a response that pairs a code and a message with a nested Availability, which
 * holds the list of Days.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class DueDateAvailabilityBean(
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("availability")
    val availability: Availability
)
