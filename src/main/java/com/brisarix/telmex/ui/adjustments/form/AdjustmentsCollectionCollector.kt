/*
 * Handles each adjustments collection state from the view model. It toggles the fragment's
 * progress dialog. On success it fills the fragment's collectionsHashMap with key and description
 * pairs and then calls setAdjustmentsCollection. On failure it navigates to the general error
 * screen.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.adjustments.AdjustmentsCollectionBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.FlowCollector

internal class AdjustmentsCollectionCollector(private val fragment: AdjustmentsFormFragment)
    : FlowCollector<a<AdjustmentsCollectionBean>> {

    override suspend fun emit(value: a<AdjustmentsCollectionBean>) = handleState(value)

    suspend fun handleState(state: a<AdjustmentsCollectionBean>) {
        // This test runs before state.b, so a state with state.a set changes nothing, not even the
        // progress dialog.
        if (state.a) return
        if (state.b) {
            fragment.progressDialog.show()
            return
        }
        fragment.progressDialog.hide()
        if (state.c) {
            for (typeCollections in state.f.typeCollections) {
                // The map is never cleared, so keys from earlier emissions stay, and a repeated
                // key keeps the description written last.
                fragment.collectionsHashMap[
                        f.a(typeCollections.key)
                ] = f.a(typeCollections.descriptionKey)
            }
            fragment.setAdjustmentsCollection()
        } else {
            // A null state.g is passed on as an empty code. A null state.d gives an empty title,
            // and a null state.e uses the fixed fallback message.
            val errorCode = state.g ?: ""
            val navController = fragment.findNavController()
            navController.navigate(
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
