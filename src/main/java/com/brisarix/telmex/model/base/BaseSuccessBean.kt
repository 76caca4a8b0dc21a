/*
 * Holds a Gson-mapped response that carries only a code and a description.
 */
package com.brisarix.telmex.model.base

import com.google.gson.annotations.SerializedName

data class BaseSuccessBean(
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "description")
    val description: String
)
