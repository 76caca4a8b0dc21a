package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: it does not contain a word (of three letters or more) of the holder's name. */
class PasswordNameRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    override val label: TextView? get() = null

    override val message: String = "Tu contraseña no debe contener tu nombre."

    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        binding.etName.text.toString().split(" ")
            .filter { it.length >= 3 }
            .none { password.contains(it, ignoreCase = true) }
}
