/*
 * Handles emissions of the due-date scheduling flow with the same progress and error handling as
 * the other collectors. When a is true nothing happens, and when b is true the progress dialog is
 * shown. Otherwise a successful result either reschedules or opens the confirmation.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.s
import com.microsoft.clarity.un.e

class DueDateSchedulingCollector(private val fragment: FiberOpticSchedulerFragment): e<a<DueDateSchedulingBean>> {
    override suspend fun emit(value: a<DueDateSchedulingBean>) {
        if (!value.a) {
            if (value.b){
                fragment.progressDialog.show()
            } else {
                fragment.progressDialog.hide()
                if (value.c){
                    // Code "15" reschedules using the returned idReservation. Any other code,
                    // including null, opens the confirmation instead.
                    if (value.f.code == "15"){
                        fragment.rescheduleFor(value.f.idReservation)
                    } else {
                        // Both ids go through s.b before reaching openConfirmation, and
                        // rescheduleFor gets idReservation as it arrived.
                        val guide = s.b(value.f.idGuide)
                        val reservation = s.b(value.f.idReservation)
                        fragment.openConfirmation(guide, reservation)
                    }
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
