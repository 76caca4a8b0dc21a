/*
 * Produces creation extras for a ViewModel: an explicit producer wins, otherwise the lazily
 * resolved store owner supplies its default extras, or empty extras if it offers none.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // The Lazy is forced only on this path, so the owner is never resolved when a producer
            // exists.
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
