package com.brisarix.telmex.ui.fiberOptic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.microsoft.clarity.k2.r
import com.microsoft.clarity.o2.u
import com.microsoft.clarity.rm.i

class CreationExtrasProvider(
    private val extrasProducer: (() -> Any)?,
    private val owner: i<u>
) : () -> CreationExtras {
    // Explicit extras first, then the owner's defaults, then empty extras
    override fun invoke(): CreationExtras {
        // A null producer or null result falls through to the next source; a result that is not CreationExtras
        // throws ClassCastException.
        return extrasProducer?.invoke() as CreationExtras?
            ?: (r.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
