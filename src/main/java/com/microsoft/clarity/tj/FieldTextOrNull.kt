package com.microsoft.clarity.tj

/*
 * The field reading of [f.a] as a String extension, for the Kotlin screens that import
 * `com.microsoft.clarity.tj.a` and write `text?.a()`.
 */

/** The field in clear (a value that doesn't decrypt is taken as sent); null stays null. */
fun String?.a(): String? = f.a(this)

/** The field in clear, for a value that is there: a non-null text gives a non-null one. */
@JvmName("aPresent")
fun String.a(): String = f.b(this)
