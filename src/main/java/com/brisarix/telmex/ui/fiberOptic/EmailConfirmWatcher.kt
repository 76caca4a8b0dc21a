/*
 * Checks the email confirmation field after every edit against the text of binding.k. On a
 * mismatch binding.t gets a message and a tomato outline; on a match it is cleared with the blue
 * outline. The submit button binding.b_3 is then re-evaluated through checkFormValid.
 */
package com.brisarix.telmex.ui.fiberOptic

import android.text.Editable
import android.text.TextWatcher
import com.microsoft.clarity.kd.p5
import com.telmex.mitelmex.R
import androidx.core.content.ContextCompat

class EmailConfirmWatcher(
    private val binding: p5,
    private val fragment: FiberOpticSchedulerFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

        // A null Editable changes neither the field styling nor the button.
        if (s != null) {
            if (s.toString() != binding.k.text.toString()) {
                binding.t.helperText = "Los correos electrónicos no coinciden"
                binding.t.setBoxStrokeColor(
                    ContextCompat.getColor(
                        fragment.requireActivity().applicationContext,
                        R.color.tomato
                    )
                )
            } else {
                binding.t.helperText = ""
                binding.t.setBoxStrokeColor(
                    ContextCompat.getColor(
                        fragment.requireActivity().applicationContext,
                        R.color.login_blue_1
                    )
                )
            }
            // The button is recomputed after both branches, so a match can enable it on the same
            // keystroke.
            binding.b_3.isEnabled = fragment.checkFormValid()
        }
    }

}
