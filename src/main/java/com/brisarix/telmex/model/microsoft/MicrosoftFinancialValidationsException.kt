package com.brisarix.telmex.model.microsoft

/**
 * Thrown when the financial validation refuses a Microsoft 365 operation. The code (e.g. 2003)
 * picks the error screen shown to the user.
 */
class MicrosoftFinancialValidationsException(val code: Int) : Exception()
