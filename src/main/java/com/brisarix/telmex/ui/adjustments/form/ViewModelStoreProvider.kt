/*
 * Returns the ViewModelStore of the lazily resolved owner, which Lazy resolves on first call and
 * reuses afterward.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
