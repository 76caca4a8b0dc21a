/*
 * Reads the menu data stored under the capitalized JSON key "Android" into android.
 */
package com.brisarix.telmex.model.servicesTelmexMenu

import com.google.gson.annotations.SerializedName

data class ServicesTelmexValues(
    @SerializedName("Android")
    val android: PlatformData
)
