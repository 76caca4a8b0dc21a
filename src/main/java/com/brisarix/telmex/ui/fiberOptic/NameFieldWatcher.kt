/*
 * Validates the name field as the user types. Before and during each edit the error styling on
 * binding.v is cleared. After the edit isNameValid decides whether to show the required-field
 * message with a tomato outline. checkFormValid then sets whether binding.b_3 is enabled.
 */
package com.brisarix.telmex.ui.fiberOptic

import android.text.Editable
import android.text.TextWatcher
import com.microsoft.clarity.kd.p5
import com.telmex.mitelmex.R
import androidx.core.content.ContextCompat

class NameFieldWatcher(
    private val binding: p5,
    private val fragment: FiberOpticSchedulerFragment) : TextWatcher {
    /**
     * Clearing here means the field looks neutral while typing until afterTextChanged judges the
     * final text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        binding.v.helperText = ""
        binding.v.setBoxStrokeColor(
            ContextCompat.getColor(
                fragment.requireActivity().applicationContext,
                R.color.login_blue_1
            )
        )
    }

    /**
     * This repeats the reset from beforeTextChanged, so the neutral styling holds for the whole
     * edit.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.v.helperText = ""
        binding.v.setBoxStrokeColor(
            ContextCompat.getColor(
                fragment.requireActivity().applicationContext,
                R.color.login_blue_1
            )
        )
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // Only isNameValid decides the outcome. An invalid name, such as one left empty if
            // isNameValid rejects it, gets the "Nombre" prompt.
            if (!fragment.isNameValid(s.toString())) {
                binding.v.helperText = "Por favor completa el campo Nombre"
                binding.v.setBoxStrokeColor(
                    ContextCompat.getColor(
                        fragment.requireActivity().applicationContext,
                        R.color.tomato
                    )
                )
            } else {
                binding.v.helperText = ""
                binding.v.setBoxStrokeColor(
                    ContextCompat.getColor(
                        fragment.requireActivity().applicationContext,
                        R.color.login_blue_1
                    )
                )
            }
            // This runs whether the name is valid or not, so fixing the name can enable the button
            // immediately, and a null Editable leaves it untouched.
            binding.b_3.isEnabled = fragment.checkFormValid()
        }
    }
}
