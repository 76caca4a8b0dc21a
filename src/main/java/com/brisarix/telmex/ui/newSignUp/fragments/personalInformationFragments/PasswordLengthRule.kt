/*
 * Checks the sign-up password's length against FieldValidator.MIN_PASSWORD_LENGTH and shows the
 * result on the length-rule label.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.FieldValidator
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: at least FieldValidator.MIN_PASSWORD_LENGTH characters. */
class PasswordLengthRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    override val label: TextView? get() = binding.tvPasswordLengthRule

    /**
     * The text names 8 characters, but the check reads the constant, so changing one does not
     * change the other.
     */
    override val message: String = "Tu contraseña debe tener al menos 8 caracteres."

    /**
     * This counts UTF-16 chars, so a character outside the basic plane, such as an emoji, counts
     * as two.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.length >= FieldValidator.MIN_PASSWORD_LENGTH
}
