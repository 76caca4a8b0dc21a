/*
 * Supplies CreationExtras for a view model lookup. It prefers the caller's producer, then falls
 * back to the owner's default extras, and finally to empty extras.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplierB(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        // A null producer and a producer that returns null both fall through, and only then is the
        // owner lazy read.
        val produced = extrasProducer?.invoke()
        if (produced != null) {
            extras = produced
        }
        if (extras != null) {
            return extras
        }
        val owner = ownerLazy.value
        var defaultExtras: CreationExtras? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultExtras = owner.defaultViewModelCreationExtras
        }
        // An owner that does not implement HasDefaultViewModelProviderFactory ends up here with
        // CreationExtras.Empty.
        return defaultExtras ?: CreationExtras.Empty
    }
}
