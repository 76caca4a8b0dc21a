/*
 * Holds one flag, where true hides the header image, opposite to the isShow flags.
 */
package com.brisarix.telmex.model.opticalFiber

data class ImageHeader(
    val hidden: Boolean,
)
