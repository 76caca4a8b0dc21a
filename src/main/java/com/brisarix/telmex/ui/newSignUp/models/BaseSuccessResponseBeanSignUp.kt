/*
 * This is a Gson model for a sign-up response, where StringOrIntAdapter turns a numeric or string
 * codigo into the String code.
 */
package com.brisarix.telmex.ui.newSignUp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.brisarix.telmex.ui.newSignUp.utils.StringOrIntAdapter

data class BaseSuccessResponseBeanSignUp(
    @Expose @SerializedName("codigo")
    @JsonAdapter(StringOrIntAdapter::class)

    val code: String,
    @Expose @SerializedName("descripcion") val description: String
)
