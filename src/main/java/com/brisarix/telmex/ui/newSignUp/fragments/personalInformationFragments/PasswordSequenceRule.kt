/*
 * Refuses a sign-up password holding three consecutive letters or digits, either ascending or
 * descending, with case ignored.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: no run of three consecutive letters or digits ("abc", "321"). */
class PasswordSequenceRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    /**
     * With no label, a failure puts the message on the password field.
     */
    override val label: TextView? get() = null

    override val message: String = "No uses secuencias como 123 o abc."

    /**
     * Slides a window over each three adjacent chars. Passwords shorter than three chars give an
     * empty range and pass.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        (2 until password.length).none { i ->
            val a = password[i - 2].lowercaseChar()
            val b = password[i - 1].lowercaseChar()
            val c = password[i].lowercaseChar()
            // This compares char codes after lowercasing. "AbC" steps +1, +1 and fails, and "x321"
            // fails on its descending "321". "89a" passes, because '9' and 'a' are not adjacent
            // codes.
            a.isLetterOrDigit() && b.isLetterOrDigit() && c.isLetterOrDigit() &&
                (b - a == 1 && c - b == 1 || a - b == 1 && b - c == 1)
        }
}
