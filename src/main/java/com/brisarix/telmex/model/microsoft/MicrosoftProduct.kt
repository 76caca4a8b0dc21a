package com.brisarix.telmex.model.microsoft

/**
 * A Microsoft 365 plan offered to the user. key is the plan code (e.g. "M365_NB"), licenses the
 * count the user picks and hiredLicenses the count the account already has (300 at most).
 */
data class MicrosoftProduct(
    val key: String,
    var licenses: Int,
    val hiredLicenses: Int
)
