package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.SerializedName

/** The mail accounts of a line: active, suspended (with the reason) and those being set up. */
data class GetAccountsBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("actives")
    val actives: List<String>,
    @SerializedName("suspended")
    val suspended: List<SuspendedItem>,
    @SerializedName("completed")
    val completed: List<String>
)
