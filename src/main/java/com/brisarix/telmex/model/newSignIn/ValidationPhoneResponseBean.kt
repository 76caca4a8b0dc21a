/*
 * Gson fills this phone-validation reply from JSON, mapping each Spanish key, such as
 * tipoServicio, onto an English-named property.
 */
package com.brisarix.telmex.model.newSignIn

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidationPhoneResponseBean(
    @SerializedName(value = "codigo")
    @Expose
    val code: String,
    @SerializedName(value = "descripcion")
    @Expose
    val description: String,
    @SerializedName(value = "regimen")
    @Expose
    val regime: String,
    @SerializedName(value = "tipoServicio")
    @Expose
    val serviceType: String,
    @SerializedName(value = "token")
    @Expose
    val token: String,
)
