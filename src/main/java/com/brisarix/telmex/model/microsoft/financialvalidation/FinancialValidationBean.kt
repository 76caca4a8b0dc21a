package com.brisarix.telmex.model.microsoft.financialvalidation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "typeOS" fills serviceOrderType, so renaming the property keeps the wire name;
 * code is "00" when the line may hire, else the refusal (2003: balance due).
 */
data class FinancialValidationBean(

    @SerializedName("description")
    @Expose
    val description: String,

    @SerializedName("typeOS")
    @Expose
    val serviceOrderType: String,

    @SerializedName("code")
    @Expose
    val code: String? = null
)
