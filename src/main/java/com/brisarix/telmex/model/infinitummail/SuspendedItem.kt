/*
 * Gson maps one JSON object with account and reason keys into this pair.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either string may be null if the JSON object omits that key.
 */
data class SuspendedItem(
		@SerializedName("account")
		@Expose
		val account: String,
		@SerializedName("reason")
		@Expose
		val reason: String
)
