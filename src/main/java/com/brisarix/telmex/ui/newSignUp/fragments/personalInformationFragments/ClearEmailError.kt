/*
 * Invoked as a no-argument callback, it clears the error shown on binding.l and then asks the
 * fragment to refresh its continue button.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.microsoft.clarity.kd.e8

internal class ClearEmailError(
    private val binding: e8,
    private val fragment: SignUpPersonalDataFragment
) : () -> Unit {
    override fun invoke() {
        binding.l.error = null
        fragment.updateContinueButton()
    }
}
