/*
 * Describes one footer line, with size and hex colour kept as strings.
 */
package com.brisarix.telmex.model.opticalFiber

data class FooterText(
    val text: String,
    val boldText: String,
    val size: String,
    val hexColor: String
)
