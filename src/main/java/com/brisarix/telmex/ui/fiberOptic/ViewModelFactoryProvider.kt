/*
 * Picks a ViewModel factory on each call: the default factory of the object r.a resolves from
 * owner when it has one, else the fragment's own default factory.
 */
package com.brisarix.telmex.ui.fiberOptic

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.microsoft.clarity.k2.r
import com.microsoft.clarity.o2.u
import com.microsoft.clarity.rm.i

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: i<u>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (r.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
