/*
 * Reads a sign-up reply whose Spanish keys map to English names; esNegocio arrives as a String,
 * not a Boolean, and no field has a default.
 */
package com.brisarix.telmex.model.newSignIn

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpResponseBean (

    @Expose
    @SerializedName("codigo")
    val code: String,

    @Expose
    @SerializedName("descripcion")
    val description: String,

    @Expose
    @SerializedName("correo")
    val email: String,

    @Expose
    @SerializedName("esNegocio")
    val isBusiness: String,

    @Expose
    @SerializedName("telefono")
    val phone: String
)
