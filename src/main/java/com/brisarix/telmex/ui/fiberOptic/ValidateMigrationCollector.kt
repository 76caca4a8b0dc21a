/*
 * Handles the migration-validation flow. On success it stores the library folio and starts a
 * lookup with the returned equipment and cablePair. Failures show error e, with the tagged popup
 * when g is in MOBILE_PREFIXES.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.ValidateMigrationFOBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.un.e

class ValidateMigrationCollector(private val fragment: FiberOpticSchedulerFragment): e<a<ValidateMigrationFOBean>> {
    override suspend fun emit(value: a<ValidateMigrationFOBean>) {
        if (!value.a) {
            if (value.b){
                fragment.progressDialog.show()
            } else {
                fragment.progressDialog.hide()
                if (value.c){
                    // The folio is stored first because requestLookupFor is given the fragment
                    // field, and GenerateMigrationCollector later reads the same libraryFolio.
                    fragment.libraryFolio = value.f.library
                    fragment.requestLookupFor(fragment.libraryFolio, value.f.equipment, value.f.cablePair)
                } else {
                    if (value.g in fragment.MOBILE_PREFIXES){
                        fragment.showErrorWithTag(value.e, true, "json_pop_up_optical_fiber_android")
                    } else {
                        fragment.showError(value.e, true)
                    }
                }
            }
        }

    }

}
