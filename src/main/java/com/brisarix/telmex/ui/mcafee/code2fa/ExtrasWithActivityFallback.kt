/*
 * Produces ViewModel creation extras from the given producer, or from the host activity's defaults
 * when no producer is given; that fallback needs an attached fragment.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasWithActivityFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
