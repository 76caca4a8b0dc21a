/*
 * Suspends while collecting the state flow, handing each value to RescheduleCollector.
 */
package com.brisarix.telmex.ui.fiberOptic

internal suspend fun observeReschedule(fragment: FiberOpticSchedulerFragment) {
        fragment.viewModelOf.dueDateReschedulingStateFlow.collect(RescheduleCollector(fragment))
}
