/*
 * Handles each sign-up response from the fragment's view model. value.b toggles the loading
 * dialog, a success opens the registration-success screen, and a failure opens the error screen.
 * On failure, the code in value.g decides the button label and the final boolean passed to that
 * destination. emit only forwards to collectSignUpResult, which lets signUpObserverCoroutine hand
 * this collector straight to collect.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.brisarix.telmex.model.newSignIn.SignUpResponseBean
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

internal class SignUpResultCollector(
    private val fragment: SignUpPersonalDataFragment
) : FlowCollector<com.microsoft.clarity.sj.a<SignUpResponseBean>> {
    override suspend fun emit(value: com.microsoft.clarity.sj.a<SignUpResponseBean>) {
        collectSignUpResult(value)
    }

    suspend fun collectSignUpResult(value: com.microsoft.clarity.sj.a<SignUpResponseBean>) {
        // These locals are assigned in whichever branch runs and are used immediately after, so
        // none of them outlives its branch.
        var reDirections2: NavDirections
        var reDirections3: NavDirections
        var reDirections: NavDirections
        // An emission with value.a true is dropped without touching the dialog or navigation.
        if (!value.a) {
            // While value.b is true, only the dialog is shown. Once it is false, the dialog is
            // hidden before the outcome is handled.
            if (value.b) {
                fragment.loadingDialog.show()
            } else {
                fragment.loadingDialog.hide()
                if (value.c) {
                    // The success screen receives isBusinessLine and telmexPhone, both read from
                    // the fragment's navigation arguments.
                    reDirections2 =
                        PersonalDataFragmentDirections.actionToRegisterSuccessFragment(
                            isBusinessLine = fragment.args.isBusinessLine(),
                            telmexPhone = fragment.args.telmexPhone()
                        )
                    fragment.findNavController().navigate(reDirections2)
                } else {
                    // A null value.g becomes "" and so reaches the else branch. Every branch
                    // passes isBtnRedirect true, an empty errorTitle, and value.e (or "" when
                    // null) as errorDescription. Only the button label and the last argument
                    // differ between branches.
                    when (value.g ?: "") {
                        "42" -> {
                            // Codes 42, 43 and 44 produce identical directions: the label "iniciar
                            // sesión" with the last argument true.
                            reDirections3 = PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                true,
                                "",
                                value.e ?: "",
                                "iniciar sesión",
                                true
                            )
                            fragment.findNavController().navigate(reDirections3)
                        }

                        "43" -> {
                            reDirections3 = PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                true,
                                "",
                                value.e ?: "",
                                "iniciar sesión",
                                true
                            )
                            fragment.findNavController().navigate(reDirections3)
                        }

                        "44" -> {
                            reDirections3 =
                                PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                    true,
                                    "",
                                    value.e ?: "",
                                    "iniciar sesión",
                                    true
                                )
                            fragment.findNavController().navigate(reDirections3)
                        }

                        "80" -> {
                            // Code 80 alone pairs "TERMINAR" with a true last argument. For
                            // example, g = "80" navigates with (true, "", e, "TERMINAR", true).
                            reDirections = PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                true,
                                "",
                                value.e ?: "",
                                "TERMINAR",
                                true
                            )
                            fragment.findNavController().navigate(reDirections)
                        }

                        else -> {
                            // This is the fallback for any unlisted code, including a null one,
                            // and it sends "TERMINAR" with the last argument false.
                            reDirections = PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                true,
                                "",
                                value.e ?: "",
                                "TERMINAR",
                                false
                            )
                            fragment.findNavController().navigate(reDirections)
                        }
                    }
                }
            }
        }
    }


}
