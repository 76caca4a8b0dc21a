package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.SerializedName

/** The answer to a new mail account: its address once created. */
data class CreateAccountBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("account")
    val account: String?
)
