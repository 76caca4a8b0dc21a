/*
 * Gson builds one product entry from JSON, holding its product and status strings.
 */
package com.brisarix.telmex.model.entertainment

import com.google.gson.annotations.SerializedName

data class ClaroProduct(
    @SerializedName("product"          ) val product          : String,
    @SerializedName("status"           ) val status           : String,
)
