/*
 * Gson maps code and description onto this class; Expose only matters for Gson instances set to
 * exclude unannotated fields.
 */
package com.brisarix.telmex.model.adjustments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadedDocumentBean (
    @Expose
    @SerializedName("code")
    val code: String,
    @Expose
    @SerializedName("description")
    val description: String
)
