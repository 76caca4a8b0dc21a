package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: it does not contain the user part of the e-mail address. */
class PasswordEmailRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    override val label: TextView? get() = null

    override val message: String = "Tu contraseña no debe contener tu correo electrónico."

    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        emailUser().let { it.length < 3 || !password.contains(it, ignoreCase = true) }

    /** The part before the "@" of the e-mail on file, or of the one typed. */
    private fun emailUser(): String {
        val email = binding.etEmail.text.toString().ifEmpty { binding.tietEmail.text.toString() }
        return email.substringBefore("@").trim()
    }
}
