/*
 * Holds a response that Gson maps from JSON. Each key matches one mutable nullable String
 * property, so a key missing from the JSON leaves its property null.
 */
package com.brisarix.telmex.model.videoConference

import com.google.gson.annotations.SerializedName

class Code2FAVCBean {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("mobilePhone")
    var mobilePhone: String? = null

    @SerializedName("phoneOfus")
    var phoneOfus: String? = null

    @SerializedName("mobileOfus")
    var mobileOfus: String? = null

    @SerializedName("email2FA")
    var email2FA: String? = null

    @SerializedName("cellPhone2FA")
    var cellPhone2FA: String? = null

    /**
     * Builds a debug string by concatenation, wrapping each value in single quotes. A null
     * property prints as the text null inside those quotes, for example code='null'.
     */
    override fun toString(): String {
        return "Code2FAVCBean{" +
                "code='" + code + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", mobilePhone='" + mobilePhone + '\''.toString() +
                ", phoneOfus='" + phoneOfus + '\''.toString() +
                ", mobileOfus='" + mobileOfus + '\''.toString() +
                ", email2FA='" + email2FA + '\''.toString() +
                ", cellPhone2FA='" + cellPhone2FA + '\''.toString() +
                '}'.toString()
    }
}
