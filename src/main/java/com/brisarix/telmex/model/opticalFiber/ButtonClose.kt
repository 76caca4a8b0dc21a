/*
 * Pairs a visibility flag with the close button's label text.
 */
package com.brisarix.telmex.model.opticalFiber

data class ButtonClose(
    val isShow: Boolean,
    val text: String
)
