/*
 * Callback that sets binding.z's text to charcoal grey. requireActivity throws if it runs after
 * the fragment has left its activity.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.microsoft.clarity.kd.e8
import com.telmex.mitelmex.R
import androidx.core.content.ContextCompat

internal class TitleColorCharcoal(
    private val binding: e8,
    private val fragment: SignUpPersonalDataFragment
) : () -> Unit {
    override fun invoke() {
        binding.z.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.charcoal_grey
            )
        )
    }
}
