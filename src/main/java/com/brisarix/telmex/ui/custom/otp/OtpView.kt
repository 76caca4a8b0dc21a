/*
 * Collects a four-character code spread over four text fields. Each field's watcher moves focus
 * forward once the field holds one character, then re-checks the joined code. A delete-key
 * listener steps back to the nearest earlier non-empty field. After every change, onOtpCompleted
 * fires when the joined text has length 4, and onOtpUncompleted fires otherwise.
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
import com.microsoft.clarity.kd.sa

class OtpView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var binding: sa

    var onOtpCompleted: ((code: String) -> Unit)? = null

    var onOtpUncompleted: (() -> Unit)? = null

    init {
        inflateBinding()
        setupListeners()
    }

    private fun inflateBinding() {
        binding = sa.c(LayoutInflater.from(context), this,true)
    }

    private fun setupListeners() {
        val editTexts = listOf(binding.b, binding.c, binding.d, binding.e)

        editTexts.forEachIndexed { index, editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Only an empty field consumes the delete key; a non-empty one returns false,
                    // so the EditText deletes its own character.
                    if (editText.text.isEmpty()) {
                        // Searches the earlier fields from the end. With fields 0 and 1 filled, a
                        // delete pressed in empty field 3 clears and focuses field 1. The key is
                        // consumed even when no earlier field has text.
                        editTexts.subList(0,index)
                            .findLast { it.text.isNotEmpty() }
                            ?.apply {
                                text.clear()
                                requestFocus()
                            }
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }

        // The last watcher has no next field, so filling the last field only triggers the
        // completion check.
        binding.b.addTextChangedListener(DigitWatcher(nextField = binding.c, previousField = null))
        binding.c.addTextChangedListener(DigitWatcher(nextField = binding.d, previousField = binding.b))
        binding.d.addTextChangedListener(DigitWatcher(nextField = binding.e, previousField = binding.c))
        binding.e.addTextChangedListener(DigitWatcher(nextField = null, previousField = binding.d))
    }

    /**
     * Each non-empty field's watcher then fires and reports the code as uncompleted.
     */
    fun clearCode(){
        listOf(binding.b, binding.c, binding.d, binding.e).forEach { it.text.clear() }
    }

    fun getCode():String{
        return listOf(binding.b, binding.c, binding.d, binding.e).joinToString("") { it.text.toString() }
    }

    /**
     * Runs after every text change, so typing the first three digits invokes onOtpUncompleted
     * three times.
     */
    private fun checkCompletion() {
        getCode().let {
            if(it.length == 4){
                onOtpCompleted?.invoke(it)
            }else{
                onOtpUncompleted?.invoke()
            }
        }
    }

    inner class DigitWatcher(private val nextField: EditText?, private val previousField: EditText?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->

                if (editable.length == 1) {
                    nextField?.requestFocus()
                }

                checkCompletion()
            }
        }
    }
}
