package com.brisarix.telmex.ui.upsellBusiness.confirmation

/** The confirmation screen's base: the binding fragment with its Hilt entry. */
typealias BaseFragment<VB> = Hilt_UpsellBusinessConfirmationFragment<VB>
