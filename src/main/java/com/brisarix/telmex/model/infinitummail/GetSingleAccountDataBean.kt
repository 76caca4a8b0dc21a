package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.SerializedName

/** One mail account's holder data (values in the field encryption). */
data class GetSingleAccountDataBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("cellPhone")
    val cellPhone: String?,
    @SerializedName("alternativeMail")
    val alternativeMail: String?
)
