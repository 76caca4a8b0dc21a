/*
 * Hands out the ViewModelStore of a lazily resolved owner, initializing that owner on the first
 * invocation.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
