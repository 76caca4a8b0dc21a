/*
 * Returns the fragment's arguments bundle on each call, and throws IllegalStateException naming
 * the fragment when no arguments were set.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
