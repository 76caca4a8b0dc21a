/*
 * Supplies CreationExtras for ViewModel creation through a fallback chain, resolving the lazy
 * owner only when no provider is given.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The given provider wins; otherwise the owner's default extras if it has a default
        // factory; otherwise Empty.
        return provider?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
