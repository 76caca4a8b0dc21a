package com.brisarix.telmex.ui.adjustments.form

import androidx.lifecycle.ViewModelProvider

internal object DefaultFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Calls AdjustmentsViewModel.getFactory() on each invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = AdjustmentsViewModel.getFactory()
}
