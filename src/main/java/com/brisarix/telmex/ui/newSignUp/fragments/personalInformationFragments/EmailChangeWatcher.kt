package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.FieldValidator

/**
 * Clears the e-mail field's error on the sign-up personal data screen once the address typed is
 * valid (or the field is empty again).
 */
class EmailChangeWatcher(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val email = s?.toString().orEmpty()
        if (email.isEmpty() || FieldValidator.isValidEmail(email)) {
            binding.tilContainerEmail.error = null
        }
    }
}
