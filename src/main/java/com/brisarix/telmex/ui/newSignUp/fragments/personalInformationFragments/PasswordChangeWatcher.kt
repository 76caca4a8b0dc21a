package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.microsoft.clarity.databinding.SignUpPersonalDataBinding
import com.microsoft.clarity.validation.PasswordRule
import com.telmex.mitelmex.R

/**
 * Shows each password rule's state on the sign-up personal data screen as the password is typed
 * (FieldValidator's onRuleChange): a rule with a label turns it green when met and charcoal grey
 * when not; a rule without one puts its message on the password field while it fails.
 */
class PasswordChangeWatcher(
    private val binding: SignUpPersonalDataBinding,
    private val fragment: Fragment
) : (PasswordRule, Boolean) -> Unit {

    override fun invoke(rule: PasswordRule, met: Boolean) {
        val label = rule.label
        if (label != null) {
            val color = if (met) R.color.green else R.color.charcoal_grey
            label.setTextColor(ContextCompat.getColor(fragment.requireContext(), color))
            return
        }
        val container = binding.tilPasswordContainer
        if (!met) {
            container.error = rule.message
        } else if (container.error?.toString() == rule.message) {
            container.error = null
        }
    }
}
