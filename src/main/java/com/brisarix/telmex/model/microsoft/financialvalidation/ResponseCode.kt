/*
 * Gson maps each JSON key to a String property of the same name, so flags and amounts such as
 * balanceDue arrive as text and callers must parse them.
 */
package com.brisarix.telmex.model.microsoft.financialvalidation

import com.google.gson.annotations.SerializedName

data class ResponseCode(

    @SerializedName("validatedPhone")
    val validatedPhone: String,

    @SerializedName("suspendedPhone")
    val suspendedPhone: String,

    @SerializedName("deregisteredPhone")
    val deregisteredPhone: String,

    @SerializedName("hasTransactOS")
    val hasTransactOS: String,

    @SerializedName("serviceType")
    val serviceType: String,

    @SerializedName("hasDialUp")
    val hasDialUp: String,

    @SerializedName("hasInfinitum")
    val hasInfinitum: String,

    @SerializedName("debitPhone")
    val debitPhone: String,

    @SerializedName("balanceDue")
    val balanceDue: String,

    @SerializedName("currentBalance")
    val currentBalance: String,

    @SerializedName("taxes")
    val taxes: String
)
