/*
 * Sends every adjustments collection state to a new collector. Declared as Nothing, it never
 * returns normally.
 */
package com.brisarix.telmex.ui.adjustments.form

internal suspend fun collectAdjustmentsCollection(fragment: AdjustmentsFormFragment): Nothing =
    fragment.adjustmentsViewModel.adjustmentsCollectionState.collect(AdjustmentsCollectionCollector(fragment))
