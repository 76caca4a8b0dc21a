/*
 * Suspends while the availability flow is collected, passing every emission to a new
 * DueDateAvailabilityCollector bound to this fragment.
 */
package com.brisarix.telmex.ui.fiberOptic

suspend fun FiberOpticSchedulerFragment.dueDateAvailability(){
    viewModel.dueDateAvailabilityFlow.collect(DueDateAvailabilityCollector(this))
}
