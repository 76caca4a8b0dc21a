/*
 * Picks the factory used to create view models: the owner's default factory when the owner
 * supplies one, otherwise the fragment's own default factory.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLookupC(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner on first use, and later calls reuse that same
        // owner.
        val owner = ownerLazy.value
        var provider: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            provider = owner.defaultViewModelProviderFactory
        }
        return provider ?: fragment.defaultViewModelProviderFactory
    }
}
