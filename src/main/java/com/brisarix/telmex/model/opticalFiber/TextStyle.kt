/*
 * Describes one piece of styled text: its content, hex color, size, style and an optional hidden
 * flag.
 */
package com.brisarix.telmex.model.opticalFiber

data class TextStyle(
    val text: String,
    val hexColor: String,
    val size: String,
    val style: String,
    val hidden: Boolean?=null
)
