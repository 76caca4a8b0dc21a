/*
 * Supplies the ViewModelStore of the object r.a resolves from owner, looked up again on each call.
 */
package com.brisarix.telmex.ui.fiberOptic

import androidx.lifecycle.ViewModelStore
import com.microsoft.clarity.k2.r
import com.microsoft.clarity.o2.u
import com.microsoft.clarity.rm.i

class ViewModelStoreProvider(private val owner: i<u>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = r.a(owner).viewModelStore
}
