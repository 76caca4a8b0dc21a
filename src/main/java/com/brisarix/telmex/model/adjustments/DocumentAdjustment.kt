package com.brisarix.telmex.model.adjustments

/**
 * A document picked for a clarification: its [type] (IDO, ECB, CPG), [description], the file's
 * [nameDocument], its content in base64 and the file's extension.
 */
data class DocumentAdjustment(
    val type: String,
    val description: String,
    val nameDocument: String,
    val documentB64: String,
    val typeFile: String
)
