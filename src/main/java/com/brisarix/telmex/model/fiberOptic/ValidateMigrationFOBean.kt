/*
 * Gson maps a validation reply's code, description, phone, library, equipment, cablePair and names
 * from same-named JSON keys.
 */
package com.brisarix.telmex.model.fiberOptic

import com.google.gson.annotations.SerializedName

/**
 * Only name and lastName are nullable, so readers must handle their absence.
 */
data class ValidateMigrationFOBean(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("library") val library: String,
    @SerializedName("equipment") val equipment: String,
    @SerializedName("cablePair") val cablePair: String,
    @SerializedName("name") val name: String?,
    @SerializedName("lastName") val lastName: String?
)
