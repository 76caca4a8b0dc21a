/*
 * Refuses a sign-up password containing any blank and shows the result on the no-spaces label.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: no blanks. */
class PasswordSpaceRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    /**
     * This label receives the green or charcoal grey state from PasswordChangeWatcher.
     */
    override val label: TextView? get() = binding.tvPasswordHasNoWhiteSpacesRule

    override val message: String = "Tu contraseña no debe tener espacios."

    /**
     * isWhitespace covers tabs and line breaks as well as spaces. An empty password passes.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.none { it.isWhitespace() }
}
