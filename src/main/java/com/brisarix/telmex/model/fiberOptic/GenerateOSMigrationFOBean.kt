/*
 * Gson maps a reply's code, message, phone and capitalized MigrationOrderFO key into these String
 * properties.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

data class GenerateOSMigrationFOBean(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("MigrationOrderFO") val migrationOrderFO: String
)
