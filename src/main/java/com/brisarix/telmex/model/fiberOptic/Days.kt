/*
 * Holds one day entry: Gson maps "date" and an "availability" string, plus the list of Times for
 * that day.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class Days (
    @SerializedName("date")
    val date: String,

    @SerializedName("availability")
    val availability: String,

    @SerializedName("times")
    val times: List<Times>
)
