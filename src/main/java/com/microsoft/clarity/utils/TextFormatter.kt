package com.microsoft.clarity.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Text styling helpers of the Kotlin screens. */
object TextFormatter {

    /** The text with every occurrence of each of [substrings] in bold. */
    fun styleSubstrings(text: String, substrings: List<String>): CharSequence {
        val styled = SpannableString(text)
        for (part in substrings) {
            if (part.isEmpty()) continue
            var start = text.indexOf(part)
            while (start >= 0) {
                styled.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(part, start + part.length)
            }
        }
        return styled
    }
}
