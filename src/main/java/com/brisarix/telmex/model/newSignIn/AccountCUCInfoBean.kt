/*
 * Maps Spanish-named account keys such as telefono, nombreCliente and razonSocial onto English
 * property names, plus codigo and descripcion. None has a default, so every key is expected in the
 * JSON.
 */
package com.brisarix.telmex.model.newSignIn

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountCUCInfoBean(

    @SerializedName("telefono")
    @Expose
    val phone: String,

    @SerializedName("correo")
    @Expose
    val email: String,

    @SerializedName("celular")
    @Expose
    val mobile: String,

    @SerializedName("nombreCliente")
    @Expose
    val name: String,

    @SerializedName("apellidoCliente")
    @Expose
    val lastname: String,

    @SerializedName("razonSocial")
    @Expose
    val legalname: String,

    @SerializedName("codigo")
    @Expose
    val code: String,

    @SerializedName("descripcion")
    @Expose
    val description: String
)
