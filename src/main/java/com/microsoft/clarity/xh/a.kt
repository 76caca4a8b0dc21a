package com.microsoft.clarity.xh

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Field checks of the screens of paying without logging in (shortened name): the e-mail check,
 * the amount filter and the watchers that tell a screen when a phone or e-mail field is complete.
 */
object a {

    /** True for a well-formed e-mail address. */
    @JvmStatic
    fun a(email: String): Boolean = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** Lets the field take only an amount: digits with at most one point and two decimals. */
    @JvmStatic
    fun b(editText: EditText) {
        editText.filters = editText.filters + AmountFilter()
    }

    /** Calls [onValid] each time the field holds a well-formed e-mail, [onInvalid] otherwise. */
    @JvmStatic
    fun c(editText: EditText, onValid: () -> Unit, onInvalid: () -> Unit) {
        editText.addTextChangedListener(afterChange { text ->
            if (a(text)) onValid() else onInvalid()
        })
    }

    /**
     * Keeps the field to [length] characters and calls [onComplete] each time it holds exactly that
     * many, [onIncomplete] with the text otherwise. The layout's error is cleared when the field is
     * emptied.
     */
    @JvmStatic
    fun d(
        editText: EditText,
        layout: TextInputLayout,
        length: Int,
        onComplete: () -> Unit,
        onIncomplete: (String) -> Unit
    ) {
        editText.filters = editText.filters + InputFilter.LengthFilter(length)
        editText.addTextChangedListener(afterChange { text ->
            if (text.isEmpty()) layout.error = null
            if (text.length == length) onComplete() else onIncomplete(text)
        })
    }

    private fun afterChange(block: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = block(s?.toString() ?: "")
    }

    /** Accepts an edit only when the resulting text is an amount with at most two decimals. */
    private class AmountFilter : InputFilter {
        private val amount = Regex("^\\d*(\\.\\d{0,2})?$")

        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            return if (amount.matches(result)) null else ""
        }
    }
}
