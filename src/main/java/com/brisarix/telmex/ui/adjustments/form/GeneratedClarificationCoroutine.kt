/*
 * Sends every clarification generation state to a new collector. Declared as Nothing, it never
 * returns normally.
 */
package com.brisarix.telmex.ui.adjustments.form

internal suspend fun collectGeneratedClarification(fragment: AdjustmentsFormFragment): Nothing =
    fragment.adjustmentsViewModel.generatedClarificationState.collect(GeneratedClarificationCollector(fragment))
