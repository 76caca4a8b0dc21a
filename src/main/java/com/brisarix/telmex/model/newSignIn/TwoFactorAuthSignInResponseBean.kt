/*
 * Reads a two-factor sign-in reply: codigo is bound to a property called status, not code, and
 * correo2FA and celular2FA map to email2FA and mobile2FA.
 */
package com.brisarix.telmex.model.newSignIn

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoFactorAuthSignInResponseBean (
    @Expose
    @SerializedName("codigo")
    val status: String,

    @Expose
    @SerializedName("descripcion")
    val description: String,

    @Expose
    @SerializedName("telefono")
    val phone: String,

    @Expose
    @SerializedName("correo2FA")
    val email2FA: String,

    @Expose
    @SerializedName("celular2FA")
    val mobile2FA: String
)
