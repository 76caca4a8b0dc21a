package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: only letters, digits and the allowed symbols (blanks are the space rule's concern). */
class PasswordCharsRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    override val label: TextView? get() = null

    override val message: String = "Usa solo letras, números y los caracteres especiales permitidos."

    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.all { it.isLetterOrDigit() || it in specialChars || it.isWhitespace() }
}
