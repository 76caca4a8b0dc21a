/*
 * Calls the given provider and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is not one.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
