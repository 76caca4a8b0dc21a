/*
 * Gson maps code, description, available (kept as text) and a suggestions list of strings.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * available is a String, so a JSON boolean arrives as its text, and an absent suggestions key
 * stays null.
 */
data class UserAvailabilityBean(
		@SerializedName("code")
		@Expose
		val code: String,
		@SerializedName("description")
		@Expose
		val description: String,
		@SerializedName("available")
		@Expose
		val available: String,
		@SerializedName("suggestions")
		@Expose
		val suggestions: List<String>
)
