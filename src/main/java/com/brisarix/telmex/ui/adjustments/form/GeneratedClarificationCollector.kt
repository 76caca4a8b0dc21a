/*
 * Handles each state of the clarification generation request. Loading states show or hide the
 * progress dialog. A success opens the success screen with the folio and phone. A failure is
 * matched by error code to one of four error screens, each tagged GENERATE_CLARIFICATION.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.adjustments.GeneratedClarificationBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.FlowCollector

internal class GeneratedClarificationCollector(private val fragment: AdjustmentsFormFragment)
    : FlowCollector<a<GeneratedClarificationBean>> {

    override suspend fun emit(value: a<GeneratedClarificationBean>) = handleState(value)

    suspend fun handleState(state: a<GeneratedClarificationBean>) {
        // This test runs before state.b, so a state with state.a set leaves the dialog and
        // navigation unchanged.
        if (state.a) return
        if (state.b) {
            fragment.progressDialog.show()
            return
        }
        // The dialog is hidden before any navigation, so neither the success screen nor the error
        // screen opens with it still showing.
        fragment.progressDialog.hide()
        if (state.c) {
            // Both success arguments pass through f.a before navigation, the same way the form's
            // other collectors handle the values they receive.
            fragment.findNavController().navigate(
                AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToAdjustmentsSuccessFragment(
                    f.a(state.f.folioClarification),
                    f.a(state.f.phone)
                )
            )
        } else {
            // A null state.g becomes "", which no listed group matches, so it falls through to the
            // else branch.
            val errorCode = state.g ?: ""
            // Only codes "01", "99" and "10" pass true. Codes "02", "03", "04" and "11" show the
            // incomplete-data screen, and "07", "08" and "09" the incorrect-data screen. Any other
            // code uses state.d and state.e, with an empty title or the fixed message when they
            // are null.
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
                        "GENERATE_CLARIFICATION"
                    )
                )
                "02", "03", "04", "11" -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        "¡Datos incompletos!",
                        "Nos faltan algunos datos, por favor ingrésalos nuevamente.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GENERATE_CLARIFICATION"
                    )
                )
                "07", "08", "09" -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        "¡Datos incorrectos!",
                        "Alguno de los datos no coincide, por favor valídalos e ingrésalos nuevamente.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GENERATE_CLARIFICATION"
                    )
                )
                else -> navController.navigate(
                    AdjustmentsFormFragmentDirections.actionAdjustmentsFormFragmentToErrorGeneralFragment(
                        state.d ?: "",
                        state.e ?: "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.",
                        "CONTINUAR",
                        false,
                        errorCode,
                        "GENERATE_CLARIFICATION"
                    )
                )
            }
        }
    }
}
