package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.newSignIn.TwoFactorAuthSignInResponseBean
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the request of the verification code for the contact typed on the sign-up personal data
 * screen (TwoFactorAuthViewModel.signInState). Once sent, it opens the code screen of that
 * contact: the SMS one when the mobile was typed (an e-mail code follows there when the e-mail was
 * typed too), else the e-mail one; the code screen then creates the account with the password
 * chosen here. A failure opens the error screen.
 */
internal class ContactCodeCollector(
    private val fragment: SignUpPersonalDataFragment
) : FlowCollector<a<TwoFactorAuthSignInResponseBean>> {

    override suspend fun emit(value: a<TwoFactorAuthSignInResponseBean>) {
        if (value.a) return
        if (value.b) {
            fragment.loadingDialog.show()
            return
        }
        fragment.loadingDialog.hide()
        if (!value.c) {
            fragment.findNavController().navigate(
                PersonalDataFragmentDirections.actionSignUpPersonalDataFragmentToErrorSignInFragment(
                    true, "", value.e.orEmpty(), "TERMINAR", false
                )
            )
            return
        }
        val args = fragment.args
        val binding = fragment.binding
        val mobile = args.phone.ifEmpty { binding.tietPhoneNumber.text.toString() }
        val email = args.email.ifEmpty { binding.tietEmail.text.toString() }
        val password = binding.tietPassword.text.toString()
        // The navigate functions hand their three texts on as the code screen's phone, email
        // and password arguments, in that order.
        if (args.phone.isEmpty()) {
            fragment.navigateToPhone2FA(mobile, email, password, args.email.isEmpty())
        } else if (args.email.isEmpty()) {
            fragment.navigateToEmail2FA(mobile, email, password)
        }
    }
}
