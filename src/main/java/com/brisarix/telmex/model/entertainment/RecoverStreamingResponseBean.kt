/*
 * Gson-mapped response pairing a result code and description with the recovery URL under the
 * urlRecovery key.
 */
package com.brisarix.telmex.model.entertainment

import com.google.gson.annotations.SerializedName

data class RecoverStreamingResponseBean(
        @SerializedName("code")
        val code: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("urlRecovery")
        val urlRecovery: String
)
