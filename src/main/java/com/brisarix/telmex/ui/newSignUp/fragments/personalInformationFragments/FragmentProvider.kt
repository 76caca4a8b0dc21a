/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
