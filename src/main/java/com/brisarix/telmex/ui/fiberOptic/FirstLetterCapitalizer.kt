/*
 * Upper-cases the first character of a string with Locale.ROOT, leaving empty strings and any
 * string containing "de" unchanged.
 */
package com.brisarix.telmex.ui.fiberOptic

import java.util.Locale

internal object FirstLetterCapitalizer: Function1<String, CharSequence> {
    override fun invoke(selection: String): CharSequence {
        // "lunes" becomes "Lunes", while "de julio" stays as it is. The empty check also keeps
        // first() from throwing.
        return if (!selection.contains("de") && selection.isNotEmpty()) {
            "${selection.first().toString().uppercase(Locale.ROOT)}${
                selection.substring(
                    startIndex = 1,
                    endIndex = selection.length
                )
            }"
        } else {
            selection
        }
    }
}
