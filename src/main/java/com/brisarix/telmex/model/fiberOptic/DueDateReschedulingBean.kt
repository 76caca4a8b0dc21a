/*
 * Gson-mapped result carrying a code, a message, and the idGuide and idReservation strings. Its
 * fields match DueDateSchedulingBean one for one.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class DueDateReschedulingBean (
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("idGuide")
    val idGuide: String,

    @SerializedName("idReservation")
    val idReservation: String
)
