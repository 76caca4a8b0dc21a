/*
 * Handles the migration-order flow. The progress dialog is shown or hidden, and on success the
 * order is stored and scheduling starts. A failure shows error e, with the tagged popup when g is
 * in MOBILE_PREFIXES.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.GenerateOSMigrationFOBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.un.e

class GenerateMigrationCollector(private val fragment: FiberOpticSchedulerFragment) : e<a<GenerateOSMigrationFOBean>> {
    override suspend fun emit(value: a<GenerateOSMigrationFOBean>) {
        if (!value.a) {
            if (value.b){
                fragment.progressDialog.show()
            } else {
                fragment.progressDialog.hide()
                if (value.c){
                    // operationId is set before scheduleRequest is called, and scheduleRequest
                    // receives the lastName and libraryFolio already held by the fragment.
                    fragment.operationId = value.f.migrationOrderFO
                    fragment.scheduleRequest(fragment.lastName, fragment.libraryFolio, com.microsoft.clarity.wb.a.d("AGENDA"), "")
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
