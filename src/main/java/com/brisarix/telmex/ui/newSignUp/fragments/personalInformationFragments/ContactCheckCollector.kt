package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the check of the contacts typed on the sign-up personal data screen (block lists, and
 * whether the e-mail already has an account: ValidateTelmexPhoneViewModel.blacklist). When they
 * pass, the verification code is requested for the contact typed; a refused contact gets the
 * reason on its field; any other failure opens the error screen.
 */
internal class ContactCheckCollector(
    private val fragment: SignUpPersonalDataFragment
) : FlowCollector<a<BaseSuccessResponseBeanSignUp?>> {

    override suspend fun emit(value: a<BaseSuccessResponseBeanSignUp?>) {
        if (value.a) return
        if (value.b) {
            fragment.loadingDialog.show()
            return
        }
        fragment.loadingDialog.hide()
        if (value.c) {
            fragment.request2FactorAuth()
            return
        }
        // The field keeps only the first line of the service's text.
        val reason = f.b(value.e).replace("CAMPO_DINAMICO", "correo").split("/n").first()
        when (value.g) {
            "PHONE_BLACKLISTED", "PHONE_IN_3_ACCOUNTS" ->
                fragment.binding.tilPhoneNumber.error = "$reason Por favor, ingresa uno diferente."
            "EMAIL_BLACKLISTED", "ACCOUNT_ALREADY_REGISTERED" ->
                fragment.binding.tilContainerEmail.error = "$reason Por favor, ingresa uno diferente."
            else -> fragment.findNavController().navigate(
                PersonalDataFragmentDirections.actionToErrorSignInFragment(
                    true,
                    "",
                    f.b(value.e).replace("CAMPO_DINAMICO", "correo").replace("/n", "\n"),
                    "TERMINAR",
                    false
                )
            )
        }
    }
}
