/*
 * Sets the text color of binding.y to the charcoal_grey color resource, resolved against the
 * fragment's activity.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.core.content.ContextCompat
import com.microsoft.clarity.kd.e8
import com.telmex.mitelmex.R

internal class SetYColorCharcoal(
    private val binding: e8,
    private val fragment: SignUpPersonalDataFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so this should only be invoked
        // while it is attached.
        binding.y.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.charcoal_grey
            )
        )
    }
}
