/*
 * Sends every user clarification state to a new collector. Declared as Nothing, it never returns
 * normally.
 */
package com.brisarix.telmex.ui.adjustments.form

internal suspend fun collectClarificationState(fragment: AdjustmentsFormFragment): Nothing =
    fragment.adjustmentsViewModel.userClarificationState.collect(ClarificationStateCollector(fragment))
