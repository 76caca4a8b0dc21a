/*
 * Holds the list of days that Gson parses from an availability JSON object.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class Availability (
    @SerializedName("days")
    val days: List<Days>
)
