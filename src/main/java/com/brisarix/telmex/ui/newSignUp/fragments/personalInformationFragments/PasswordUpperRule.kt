/*
 * Requires an upper-case letter in the sign-up password and shows the result on the upper-case
 * label.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: an upper case letter. */
class PasswordUpperRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    /**
     * The watcher colours this label green when met and charcoal grey when not.
     */
    override val label: TextView? get() = binding.tvPasswordUpperCaseRule

    override val message: String = "Tu contraseña debe tener una letra mayúscula."

    /**
     * Char.isUpperCase accepts accented capitals such as "Ñ". An empty password fails.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.any { it.isUpperCase() }
}
