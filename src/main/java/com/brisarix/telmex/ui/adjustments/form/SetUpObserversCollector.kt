/*
 * Collects the view model's payment places into a collector bound to this fragment.
 */
package com.brisarix.telmex.ui.adjustments.form

internal suspend fun AdjustmentsFormFragment.collectPaymentPlaces() {
    viewModel.paymentPlaces.collect(PaymentPlacesTypesCollector(this@collectPaymentPlaces))
}
