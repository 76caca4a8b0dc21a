/*
 * Gson fills code and description from the JSON keys of the same names.
 */
package com.brisarix.telmex.model.infinitummail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can build this without running the constructor, so absent keys stay null.
 */
data class PasswordValidationBean (

	@SerializedName("code")
	@Expose
	val code: String,
	@SerializedName("description")
	@Expose
	val description: String
)
