/*
 * Gson-mapped wrapper for one description string under key "typeOSDescription".
 */
package com.brisarix.telmex.model.microsoft.financialvalidation

import com.google.gson.annotations.SerializedName

data class OsTransact(

    @SerializedName("typeOSDescription")
    val typeOSDescription: String
)
