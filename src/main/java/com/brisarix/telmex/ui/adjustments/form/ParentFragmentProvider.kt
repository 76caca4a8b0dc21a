/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.brisarix.telmex.ui.adjustments.form

import androidx.fragment.app.Fragment

internal class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
