/*
 * Holds one entry of the benefits list that Gson reads from JSON, keeping every value as a string
 * under a key named like its property.
 */
package com.brisarix.telmex.model.upsell

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property through its SerializedName key, so renaming a property keeps the JSON
 * key it reads.
 */
data class Benefits (

    @SerializedName("serviceCode")
    val serviceCode: String,

    @SerializedName("internetSecurity")
    val internetSecurity: String,

    @SerializedName("informationBackup")
    val informationBackup: String,

    @SerializedName("businessEmail")
    val businessEmail: String,

    @SerializedName("website")
    val website: String,

    @SerializedName("invoiceAdministration")
    val invoiceAdministration: String,

    @SerializedName("basicAdministration")
    val basicAdministration: String,

    @SerializedName("claroDrive")
    val claroDrive: String,

    @SerializedName("yellowPages")
    val yellowPages: String,

    @SerializedName("facebookFanpage")
    val facebookFanpage: String,

    @SerializedName("googleMyBusiness")
    val googleMyBusiness: String,

    @SerializedName("businessWhatsApp")
    val businessWhatsApp: String
)
