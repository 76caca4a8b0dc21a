/*
 * Holds a reason's type, key and description text as three Strings.
 */
package com.brisarix.telmex.model.fiberOptic

data class Reason(
    val reasonType: String,
    val key: String,
    val descriptionReason: String
)
