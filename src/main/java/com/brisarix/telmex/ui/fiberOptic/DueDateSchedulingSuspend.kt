/*
 * Suspends while the scheduling flow is collected, sending every emission to a
 * DueDateSchedulingCollector for this fragment.
 */
package com.brisarix.telmex.ui.fiberOptic

suspend fun FiberOpticSchedulerFragment.dueDateScheduling() {
    viewModel.dueDateSchedulingFlow.collect(DueDateSchedulingCollector(this))
}
