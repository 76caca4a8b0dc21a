/*
 * Invokes the producer and casts its result to ViewModelStoreOwner; a null or non-owner result
 * makes the cast throw.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerCastA(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer() as ViewModelStoreOwner
    }
}
