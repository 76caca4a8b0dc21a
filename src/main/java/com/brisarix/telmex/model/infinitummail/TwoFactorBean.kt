/*
 * Gson maps code, description and attemptsPassed from the JSON keys of the same names.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * attemptsPassed is a String, so Gson stores a JSON number there as its text.
 */
data class TwoFactorBean(
    @SerializedName("code")
    @Expose
    val code: String,

    @SerializedName("description")
    @Expose
    val description: String,

    @SerializedName("attemptsPassed")
    @Expose
    val attemptsPassed: String
)
