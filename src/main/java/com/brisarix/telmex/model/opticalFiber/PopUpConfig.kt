/*
 * Top-level pop-up settings: show flag, repetition count, default-design flag and Configuration.
 */
package com.brisarix.telmex.model.opticalFiber

data class PopUpConfig(
    val showPopUp: Boolean,
    val timesRepetition: Int,
    val defaultDesign: Boolean,
    val configuration: Configuration,
)
