package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.SerializedName

/**
 * The parsed "dataClarification" of a user's clarification: "S" in allowsClarification means a
 * new clarification may be filed.
 */
data class DataClarification(
    @SerializedName("allowsClarification")
    val allowsClarification: String
)
