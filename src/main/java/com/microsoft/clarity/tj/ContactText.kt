package com.microsoft.clarity.tj

/*
 * Field reading and contact masking as String extensions, for the Kotlin screens that import
 * `com.microsoft.clarity.tj.decode` and `com.microsoft.clarity.tj.format`.
 */

/** The field in clear, as [f.b] reads it; null gives "". */
fun String?.decode(): String = f.b(this)

/** The contact masked for display, as [v.b] masks it ("******5678", "ju*****@mail.com"). */
fun String.format(): String = v.b(this)
