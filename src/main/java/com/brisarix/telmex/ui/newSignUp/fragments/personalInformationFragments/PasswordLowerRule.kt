/*
 * Checks that the sign-up password holds a lower-case letter and reports it on the lower-case
 * label.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: a lower case letter. */
class PasswordLowerRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    /**
     * With a label, the watcher turns it green or charcoal grey instead of setting a field error.
     */
    override val label: TextView? get() = binding.tvPasswordLowerCaseRule

    override val message: String = "Tu contraseña debe tener una letra minúscula."

    /**
     * Char.isLowerCase accepts accented letters too, e.g. "ñ". An empty password fails.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.any { it.isLowerCase() }
}
