package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.SerializedName

/** The answer to deleting a mail account. */
data class DeleteAccountBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
