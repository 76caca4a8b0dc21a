package com.microsoft.clarity.tj

/*
 * The field reading of [f.b] as a String extension, for the Kotlin screens that import
 * `com.microsoft.clarity.tj.b` and write `text.b()`.
 */

/** The field in clear (a value that doesn't decrypt is taken as sent); null gives "". */
fun String?.b(): String = f.b(this)
