/*
 * Handles each rescheduling resource emitted for FiberOpticSchedulerFragment. It shows the
 * fragment's progress dialog while b is set. Otherwise it hides the dialog and passes the fragment
 * either the guide and reservation IDs or the error.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.s
import com.microsoft.clarity.un.e

class RescheduleCollector(private val fragment: FiberOpticSchedulerFragment) : e<a<DueDateReschedulingBean>> {

    override suspend fun emit(value: a<DueDateReschedulingBean>) {
        handleResult(value)
    }

    private suspend fun handleResult(resource: a<DueDateReschedulingBean>) {
        // A resource whose a flag is true is ignored entirely.
        if (!resource.a) {
            if (resource.b) {
                fragment.progressDialog.show()
            } else {
                fragment.progressDialog.hide()
                if (resource.c) {
                    // When c is true, f must be non-null; otherwise !! throws
                    // NullPointerException.
                    val bean = resource.f!!
                    fragment.openConfirmation(s.b(bean.idGuide), s.b(bean.idReservation))
                } else {
                    val codigoError = resource.g
                    // Listed error codes use the fiber optic pop-up instead of the plain error dialog
                    if (fragment.mobilePrefixes.contains(codigoError)) {
                        fragment.F(resource.e, true, "json_pop_up_optical_fiber_android")
                    } else {
                        fragment.E(resource.e, true)
                    }
                }
            }
        }
    }
}
