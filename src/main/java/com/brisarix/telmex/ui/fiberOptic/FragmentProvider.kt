/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.brisarix.telmex.ui.fiberOptic

import androidx.fragment.app.Fragment

class FragmentProvider(private val f: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = f
}
