package com.microsoft.clarity.dh

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The phone number field of the sign-up's first screen, imported by the screens as
 * `com.microsoft.clarity.dh.f`.
 */

/**
 * Limits the field to [length] characters and, after each edit, calls [onComplete] when exactly
 * [length] characters are typed and [onIncomplete] otherwise; any error shown on [layout] is
 * cleared as the user types.
 */
fun EditText.f(layout: TextInputLayout, length: Int, onComplete: () -> Unit, onIncomplete: () -> Unit) {
    filters = arrayOf(InputFilter.LengthFilter(length))
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            layout.error = null
            if ((s?.length ?: 0) == length) onComplete() else onIncomplete()
        }
    })
}
