/*
 * Gson reads the JSON key "telefono" into phone and builds the nested ResponseCode and OsTransact
 * objects within the same parse.
 */
package com.brisarix.telmex.model.microsoft.financialvalidation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceType(

    @SerializedName("telefono")
    @Expose
    val phone: String,

    @SerializedName("responseCode")
    @Expose
    val responseCode: ResponseCode,

    @SerializedName("osTransact")
    @Expose
    val osTransact: OsTransact
)
