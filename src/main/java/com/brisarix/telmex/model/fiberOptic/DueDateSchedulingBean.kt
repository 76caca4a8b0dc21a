/*
 * Gson-mapped result with code, message, idGuide and idReservation strings. Kotlin types them
 * non-null, but Gson's reflection leaves any absent key null.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class DueDateSchedulingBean (
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("idGuide")
    val idGuide: String,

    @SerializedName("idReservation")
    val idReservation: String
)
