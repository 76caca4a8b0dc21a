/*
 * Gson maps the code and description keys of a response onto these strings.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent keys are left null, because Gson skips Kotlin's non-null constructor checks.
 */
data class UpdateAccountBean(

    @SerializedName("code")
    @Expose
    val code: String,

    @SerializedName("description")
    @Expose
    val description: String
)
