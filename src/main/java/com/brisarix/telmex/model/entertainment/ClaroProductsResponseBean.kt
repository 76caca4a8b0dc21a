/*
 * Gson reads a reply's code and description plus its products and offerAddons arrays, building
 * ClaroProduct and OfferAddon lists.
 */
package com.brisarix.telmex.model.entertainment

import com.google.gson.annotations.SerializedName

data class ClaroProductsResponseBean(
    @SerializedName("code"             ) val code             : String,
    @SerializedName("description"      ) val description      : String,
    @SerializedName("products"         ) val products         : List<ClaroProduct>,
    @SerializedName("offerAddons"      ) val offerAddons      : List<OfferAddon>
)
