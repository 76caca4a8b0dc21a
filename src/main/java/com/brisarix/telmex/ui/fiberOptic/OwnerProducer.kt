/*
 * Casts each producer result to u, throwing ClassCastException on mismatch.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.microsoft.clarity.o2.u

class OwnerProducer(private val producer: () -> Any) : () -> u {
    override fun invoke(): u = producer() as u
}
