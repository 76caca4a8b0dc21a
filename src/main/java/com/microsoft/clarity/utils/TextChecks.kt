package com.microsoft.clarity.utils

/*
 * Checks of a name typed in a form (`com.microsoft.clarity.utils.containsDigits`, `containsSpecialChars`).
 */

/** Whether the text holds a digit. */
fun String.containsDigits(): Boolean = any { it.isDigit() }

/** Whether the text holds anything but plain letters (no accents or ñ), digits and blanks. */
fun String.containsSpecialChars(): Boolean = any { !(it in 'a'..'z' || it in 'A'..'Z' || it.isDigit() || it.isWhitespace()) }
