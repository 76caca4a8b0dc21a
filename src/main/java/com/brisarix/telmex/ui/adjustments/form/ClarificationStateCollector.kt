/*
 * Handles each user clarification state. Loading states show or hide the fragment's progress
 * dialog. A success either calls getUserClarification or shows a screen saying a request is
 * already in progress. A failure is matched by error code to one of four error screens, each
 * tagged GET_CLARIFICATIONS.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.adjustments.UserClarificationBeanParsed
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector keeps only the fragment, which it uses for the dialog, navigation and
 * getUserClarification. Each call runs on the coroutine that collects the flow.
 */
internal class ClarificationStateCollector(private val fragment: AdjustmentsFormFragment)
    : FlowCollector<a<UserClarificationBeanParsed>> {

    override suspend fun emit(value: a<UserClarificationBeanParsed>) = handleState(value)

    suspend fun handleState(state: a<UserClarificationBeanParsed>) {
        // Because this test comes before state.b, a state with state.a set returns at once and
        // leaves the dialog as it is.
        if (state.a) return
        if (state.b) {
            fragment.progressDialog.show()
            return
        }
        // Every state that gets past both early returns hides the dialog first, so the success and
        // error paths both start with it hidden.
        fragment.progressDialog.hide()
        if (state.c) {
            // The flow stops only when the code is "00" and allowsClarification is not "S". For
            // example, code "05" skips this check and reaches getUserClarification below.
            if (state.f.code == "00") {
                if (f.a(state.f.dataClarification.allowsClarification) == "S") {
                    fragment.getUserClarification()
                } else {
                    // This blocking screen passes true with code "00", the same flag the
                    // service-unavailable group uses.
                    fragment.findNavController().navigate(
                        AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                            "¡No fue posible realizar la aclaración!",
                            "Ya tienes una solicitud de aclaración en proceso de atención",
                            "ACEPTAR",
                            true,
                            "00",
                            "GET_CLARIFICATIONS"
                        )
                    )
                }
            } else {
                // A success code other than "00" is not treated as an error, and the flow
                // continues as if clarification were allowed.
                fragment.getUserClarification()
            }
        } else {
            // A null state.g becomes "", which matches none of the listed groups and so takes the
            // else branch.
            val errorCode = state.g ?: ""
            // Only codes "01", "99" and "10" pass true as the fourth argument. Codes not listed
            // use the state's own title and message, with "" for a null state.d and the fixed
            // fallback for a null state.e.
            val navController = fragment.findNavController()
            // Each group of service error codes leads to its own error screen
            when (errorCode) {
                "01", "99", "10" -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        "¡Lo sentimos!",
                        "Por el momento el servicio no está disponible, Por favor inténtalo más tarde.",
                        "CONTINUAR",
                        true,
                        errorCode,
                        "GET_CLARIFICATIONS"
                    )
                )
                "02", "03", "04", "11" -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        "¡Datos incompletos!",
                        "Nos faltan algunos datos, por favor ingrésalos nuevamente.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GET_CLARIFICATIONS"
                    )
                )
                "07", "08", "09" -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        "¡Datos incorrectos!",
                        "Alguno de los datos no coincide, por favor valídalos e ingrésalos nuevamente.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GET_CLARIFICATIONS"
                    )
                )
                else -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        state.d ?: "",
                        state.e ?: "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GET_CLARIFICATIONS"
                    )
                )
            }
        }
    }
}
