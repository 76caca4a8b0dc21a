/*
 * Collects a four-character code from four fields, taken in the order b_3, c, d, e. A character
 * typed in a field moves focus forward. Pressing delete in an empty field clears the nearest
 * earlier non-empty field and focuses it. Every text change first clears any error shown by
 * showError, then reports through onOtpCompleted or onOtpUncompleted. hasError links showError to
 * the watchers, so an error stays visible only until the next edit.
 */
package com.brisarix.telmex.ui.custom.otp

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.microsoft.clarity.kd.ra
import com.telmex.mitelmex.R

class OtpSignIn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Set only by showError; the next afterTextChanged in any field resets it.
     */
    private var hasError: Boolean = false

    var onOtpCompleted: ((String) -> Unit)? = null

    var onOtpUncompleted: (() -> Unit)? = null

    private val binding: ra

    init {
        binding = ra.c(LayoutInflater.from(context), this, true)
        setupInputs()
    }

    /**
     * Runs after every edit, so either callback can fire many times. "1234" reaches
     * onOtpCompleted, while "123" (one field empty) reaches onOtpUncompleted.
     */
    private fun notifyCompletion() {
        val code = getCode()
        if (code.length == 4) {
            onOtpCompleted?.invoke(code)
        } else {
            onOtpUncompleted?.invoke()
        }
    }

    private fun setupInputs() {
        val fields = listOf(binding.b_3, binding.c, binding.d, binding.e)

        for ((index, field) in fields.withIndex()) {
            field.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (field.text.isEmpty()) {
                        // Searches earlier fields from nearest to farthest. For example, pressing
                        // delete in empty field e with values "1", "2", "" clears c and focuses
                        // it. Returning true consumes the key; false lets delete behave normally.
                        val prevFields = fields.subList(0, index).asReversed()
                        val prevField = prevFields.firstOrNull { it.text.isNotEmpty() }
                        prevField?.text?.clear()
                        prevField?.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }

        // TextWatchers para avanzar y limpiar
        binding.b_3.addTextChangedListener(DigitWatcher(binding.c, null))
        binding.c.addTextChangedListener(DigitWatcher(binding.d, binding.b_3))
        binding.d.addTextChangedListener(DigitWatcher(binding.e, binding.c))
        // The last field has no next field, so focus stays on it after typing.
        binding.e.addTextChangedListener(DigitWatcher(null, binding.d))
    }

    /**
     * Each clear fires that field's watcher, so callers get onOtpUncompleted calls during the
     * reset.
     */
    fun clearCode() {
        listOf(binding.b_3, binding.c, binding.d, binding.e).forEach {
            it.text.clear()
        }
    }

    /**
     * An inner class, so it can read and reset hasError and the shared binding.
     */
    inner class DigitWatcher(
        private val nextField: EditText?,
        private val linkedField: EditText?
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (hasError) {
                    hasError = false
                    binding.f.visibility = GONE
                    listOf(binding.b_3, binding.c, binding.d, binding.e).forEach {
                        it.setBackgroundResource(R.drawable.shape_2fa_edittext_border_otp)
                    }
                }

                // Only a single character advances focus. Deleting to length 0 moves nothing; that
                // case is handled by the key listener.
                if (it.length == 1) {
                    nextField?.requestFocus()
                }
                notifyCompletion()
            }
        }
    }

    /**
     * Empty fields contribute nothing, so values "1", "", "3", "4" give "134", which is length 3
     * and counts as incomplete.
     */
    fun getCode(): String {
        return listOf(binding.b_3, binding.c, binding.d, binding.e)
            .joinToString("") { it.text.toString() }
    }

    /**
     * The message and the error backgrounds stay until the next text change in any field restores
     * the normal border.
     */
    fun showError(message: String) {
        hasError = true
        binding.f.text = message
        binding.f.visibility = VISIBLE

        binding.b_3.setBackgroundResource(R.drawable.shape_2fa_edittext_error_otp)
        binding.c.setBackgroundResource(R.drawable.shape_2fa_edittext_error_otp)
        binding.d.setBackgroundResource(R.drawable.shape_2fa_edittext_error_otp)
        binding.e.setBackgroundResource(R.drawable.shape_2fa_edittext_error_otp)
    }
}
