/*
 * Holds a balance reply decoded by Gson, where each JSON key is mapped by SerializedName to a
 * string property of the same name.
 */
package com.brisarix.telmex.model.paymentOutside

import com.google.gson.annotations.SerializedName

data class BalanceOutsideResponseBean(

   @SerializedName("code")
    val code: String,

   @SerializedName("description")
    val description: String,

   @SerializedName("expirationDate")
    val expirationDate: String,

   @SerializedName("lastBalance")
    val lastBalance: String,

   @SerializedName("currentBalance")
    val currentBalance: String

) {
    /**
     * Wraps every value in single quotes, unlike the generated data class toString, so empty
     * strings still show up.
     */
    override fun toString(): String {
        return "BalanceOutsideResponseBean(code='$code', description='$description', expirationDate='$expirationDate', lastBalance='$lastBalance', currentBalance='$currentBalance')"
    }
}
