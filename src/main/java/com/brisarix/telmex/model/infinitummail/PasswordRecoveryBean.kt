/*
 * Gson reads the JSON keys code and description into these two strings.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its property null even though the type is non-null.
 */
data class PasswordRecoveryBean(

    @SerializedName("code")
    @Expose
    val code: String,

    @SerializedName("description")
    @Expose
    val description: String
)
