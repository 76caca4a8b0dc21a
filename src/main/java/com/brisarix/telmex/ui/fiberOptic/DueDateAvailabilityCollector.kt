/*
 * Turns each emission of the due-date availability flow into screen changes. When a is true
 * nothing happens; when b is true the progress dialog is shown. Otherwise the dialog is hidden,
 * and the result either rebuilds the calendar or shows error e. The error uses the tagged popup
 * when g is in MOBILE_PREFIXES.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.DueDateAvailabilityBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.un.e

class DueDateAvailabilityCollector(private val fragment: FiberOpticSchedulerFragment): e<a<DueDateAvailabilityBean>> {
    override suspend fun emit(value: a<DueDateAvailabilityBean>) {
        if (!value.a) {
            if (value.b){
                fragment.progressDialog.show()
            } else {
                fragment.progressDialog.hide()
                if (value.c){
                    // daysAvailable is assigned before convertDays runs, and that call is given
                    // the same field, so the fragment keeps the unconverted days the calendar came
                    // from.
                    fragment.daysAvailable = fragment.availableDaysOf(value.f)
                    var daysConverted = fragment.convertDays(fragment.daysAvailable)
                    fragment.updateCalendarFor(daysConverted)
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
