/*
 * Refuses a sign-up password in which one character repeats too many times in a row. The limit
 * comes from the caller's repeatThreshold.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule

/** Sign-up password rule: no character repeated repeatThreshold times in a row. */
class PasswordRepeatRule(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : PasswordRule {

    /**
     * With no label, a failure shows this message as the password field's error.
     */
    override val label: TextView? get() = null

    override val message: String = "No repitas un mismo carácter tantas veces seguidas."

    /**
     * With threshold 3, "aab" has a longest run of 2 and passes, while "aaab" has 3 and fails. An
     * empty password passes without a scan. With a threshold of 1, every non-empty password fails.
     */
    override fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean =
        password.isEmpty() || longestRun(password) < repeatThreshold

    /** The most times one character appears in a row. */
    private fun longestRun(text: String): Int {
        // Starting at 1 makes a one-character text give 1.
        var longest = 1
        var run = 1
        for (i in 1 until text.length) {
            // The comparison is case-sensitive, so "aA" restarts the run.
            run = if (text[i] == text[i - 1]) run + 1 else 1
            longest = maxOf(longest, run)
        }
        return longest
    }
}
