/*
 * Maps a response with the owner's phone and name, plus two lists that Gson builds from JSON
 * arrays into ContractedProduct and Offer items. A missing array can leave a list null despite its
 * type.
 */
package com.brisarix.telmex.model.videoConference

import com.google.gson.annotations.SerializedName

data class TenureVideoConferenceBean(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("ownerName") val ownerName: String,
    @SerializedName("contractedProducts") val contractedProducts: List<ContractedProduct>,
    @SerializedName("offers") val offers: List<Offer>
)
