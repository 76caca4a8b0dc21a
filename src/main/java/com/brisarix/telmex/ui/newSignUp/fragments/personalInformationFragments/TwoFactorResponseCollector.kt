/*
 * Reacts to each two-factor response state emitted to it. It shows or hides the fragment's loading
 * dialog. Once loading ends, it either opens one of the fragment's 2FA screens, depending on which
 * contact details are filled, or navigates to the sign-in error screen. It reads the fragment's
 * binding, contactInfo and loadingDialog on every value.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.newSignIn.TwoFactorAuthSignInResponseBean

internal class TwoFactorResponseCollector(
    private val fragment: SignUpPersonalDataFragment
) : kotlinx.coroutines.flow.FlowCollector<com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>> {
    override suspend fun emit(value: com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>) {
        collectAuthState(value)
    }

    suspend fun collectAuthState(it: com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>) {
        // When a is true, handling of this value stops with no change to the dialog.
        if (it.a) return
        if (it.b) {
            fragment.loadingDialog.show()
        } else {
            fragment.loadingDialog.hide()
            // This is reached only after the dialog is hidden; c chooses between the 2FA routes
            // and the error screen.
            if (it.c) {
                val userName = fragment.binding.k.text.toString()
                val last = fragment.binding.h.text.toString()
                val otherLast = fragment.binding.i.text.toString()
                val phone = fragment.contactInfo.phone
                val email = fragment.contactInfo.email
                // Each empty/non-empty combination picks one route, except when phone and email
                // are both non-empty, where nothing is opened. For example, phone "x" with an
                // empty email opens the phone route.
                if (phone.isNotEmpty() && email.isEmpty()) {
                    fragment.openPhone2FA(
                        phone,
                        last,
                        otherLast
                    )
                } else if (email.isNotEmpty() && phone.isEmpty()) {
                    fragment.openEmail2FA(
                        userName,
                        email,
                        otherLast
                    )
                } else if (email.isEmpty() && phone.isEmpty()) {
                    fragment.openFallback2FA(
                        userName,
                        last,
                        otherLast,
                        true
                    )
                }
            } else {
                val directions = PersonalDataFragmentDirections.actionSignUpPersonalDataFragmentToErrorSignInFragment(
                    true,
                    "",
                    it.e.orEmpty(),
                    "TERMINAR",
                    false,
                )
                fragment.findNavController().navigate(directions)
            }
        }
    }
}
