/*
 * Adapts any ViewModelStoreOwner producer to this class, delegating on each call without caching
 * the result.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreOwnerProducer(
    private val producer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
