package com.brisarix.telmex.ui.fiberOptic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.microsoft.clarity.k2.r
import com.microsoft.clarity.o2.u
import com.microsoft.clarity.rm.i

class CreationExtrasProvider(
    private val extrasProducer: (() -> Any)?,
    private val owner: i<u>
) : () -> com.microsoft.clarity.q2.a {
    // Explicit extras first, then the owner's defaults, then empty extras
    override fun invoke(): com.microsoft.clarity.q2.a {
        // A null producer or null result falls through to the next source; a non-q2.a result
        // throws ClassCastException.
        return extrasProducer?.invoke() as com.microsoft.clarity.q2.a?
            ?: (r.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: com.microsoft.clarity.q2.a.a_2.b
    }
}
