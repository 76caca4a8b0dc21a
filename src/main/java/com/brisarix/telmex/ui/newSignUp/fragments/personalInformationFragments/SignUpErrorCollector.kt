/*
 * Maps each sign-up response emission to UI changes on SignUpPersonalDataFragment. It shows or
 * hides the loading dialog, navigates on success, and on failure either marks a form field or
 * opens the error screen. emit only forwards to collectSignUpError, so this collector can be
 * passed directly to Flow.collect.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.util.Log
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

internal class SignUpErrorCollector(
    private val fragment: SignUpPersonalDataFragment
) : FlowCollector<com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>> {
    override suspend fun emit(value: com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>) {
        collectSignUpError(value)
    }

    suspend fun collectSignUpError(value: com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>) {
        // When value.a is true, the emission changes nothing in the UI.
        if (!value.a) {
            // If value.b is true, the code only shows the dialog. Otherwise it hides the dialog
            // first, then value.c chooses between navigateToRegisterSuccess and the error path.
            if (value.b) {
                fragment.loadingDialog.show()
            } else {
                fragment.loadingDialog.hide()
                if (value.c) {
                    fragment.navigateToRegisterSuccess()
                } else {
                    Log.d("SignUpPersonalData", "Error: ${value.e}")
                    // The PHONE codes put the error on binding.o, and the EMAIL and ACCOUNT codes
                    // put it on binding.l. Only the text of f.b(value.e) before the first literal
                    // "/n" is kept, so "Dato inválido/nDetalle" becomes "Dato inválido Por favor,
                    // ingresa uno diferente." ACCOUNT_ALREADY_REGISTERED also swaps CAMPO_DINAMICO
                    // for "correo". Any other code opens the error screen with the full text, with
                    // "/n" turned into real line breaks.
                    when (value.g) {
                        "PHONE_BLACKLISTED",
                        "PHONE_IN_3_ACCOUNTS" -> fragment.binding.o.error =
                            "${f.b(value.e).split("/n").first()} Por favor, ingresa uno diferente."

                        "EMAIL_BLACKLISTED" -> fragment.binding.l.error =
                            "${f.b(value.e).split("/n").first()} Por favor, ingresa uno diferente."

                        "ACCOUNT_ALREADY_REGISTERED" -> fragment.binding.l.error =
                            "${f.b(value.e).replace("CAMPO_DINAMICO", "correo").split("/n").first()} Por favor, ingresa uno diferente."

                        else -> fragment.findNavController().navigate(
                            PersonalDataFragmentDirections.actionToErrorSignInFragment(
                                isBtnRedirect = true,
                                errorTitle = "",
                                errorDescription = f.b(value.e)
                                    .replace("CAMPO_DINAMICO", "correo")
                                    .replace("/n", "\n"),
                                btnText = if (value.g == "ACCOUNT_ALREADY_REGISTERED")
                                    "INICIAR SESIÓN"
                                else
                                    "TERMINAR",
                                false
                            )
                        )
                    }
                }
            }
        }
    }


}
