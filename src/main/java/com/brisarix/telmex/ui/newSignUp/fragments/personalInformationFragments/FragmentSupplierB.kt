/*
 * Hands back the same fragment it was built with each time it is invoked.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.fragment.app.Fragment

class FragmentSupplierB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
