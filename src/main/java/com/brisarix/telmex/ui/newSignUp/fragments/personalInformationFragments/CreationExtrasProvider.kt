/*
 * Supplies the CreationExtras for creating a ViewModel. It tries the given producer first, then
 * the owner's default extras, then an empty set.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // ownerLazy is read only when extrasProducer is null or returns null. An owner that does
        // not implement HasDefaultViewModelProviderFactory falls through to CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
