/*
 * Holds only whether the close icon is shown.
 */
package com.brisarix.telmex.model.opticalFiber

data class IconClose(
    val isShow: Boolean,
)
