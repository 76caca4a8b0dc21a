/*
 * Carries exactly four list entries as separate fields, not a collection.
 */
package com.brisarix.telmex.model.opticalFiber

data class ItemList(
    val item1: String,
    val item2: String,
    val item3: String,
    val item4: String
)
