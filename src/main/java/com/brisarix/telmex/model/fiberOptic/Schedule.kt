/*
 * Holds an idTime with two time strings, time and timeFront, all non-null.
 */
package com.brisarix.telmex.model.fiberOptic

data class Schedule(
    val idTime: String,
    val time: String,
    val timeFront: String
)
