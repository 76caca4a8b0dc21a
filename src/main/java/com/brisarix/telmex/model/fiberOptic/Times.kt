/*
 * Gson fills idTime, time and availability from same-named keys, with availability kept as a
 * String.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class Times(
    @SerializedName("idTime") val idTime: String,
    @SerializedName("time") val time: String,
    @SerializedName("availability") val availability: String
)
