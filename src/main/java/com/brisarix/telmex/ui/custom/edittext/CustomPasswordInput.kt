/*
 * Inflates a layout into this LinearLayout and lets the user switch the inner text field between
 * masked and plain text from the end icon. The passwordVisible flag records the current mode, and
 * each tap flips it together with the transformation and the icon. Callers reach the field through
 * getPasswordEditText.
 */
package com.brisarix.telmex.ui.custom.edittext

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.microsoft.clarity.kd.p4
import com.telmex.mitelmex.R
import androidx.core.content.ContextCompat

class CustomPasswordInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = p4.c(LayoutInflater.from(context), this, true)

    /**
     * Starts false, so the first tap reveals the text.
     */
    private var passwordVisible = false

    init {
        setupEyeToggle()
    }

    private fun setupEyeToggle() {
        binding.c.setEndIconOnClickListener {
            togglePasswordVisibility()
        }
    }

    /**
     * Picks the opposite of the current mode. For example, with passwordVisible false, the field
     * gets HideReturnsTransformationMethod, the ic_eye_open icon, and the flag becomes true.
     */
    private fun togglePasswordVisibility() {
        if (passwordVisible) {
            binding.b_3.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.c.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_eye_closed)
        } else {
            binding.b_3.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.c.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_eye_open)
        }

        passwordVisible = !passwordVisible

        // Puts the caret back at the end of the text after the transformation swap.
        binding.b_3.text?.let {
            binding.b_3.setSelection(it.length)
        }
    }

    fun getPasswordEditText(): TextInputEditText = binding.b_3
}
