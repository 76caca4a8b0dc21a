/*
 * Callback that turns binding.x's text green. This is the same view that SubtitleColorCharcoal
 * resets, and the call requires an attached fragment.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import com.microsoft.clarity.kd.e8
import com.telmex.mitelmex.R
import androidx.core.content.ContextCompat

internal class TitleColorGreen(
    private val binding: e8,
    private val fragment: SignUpPersonalDataFragment
) : () -> Unit {
    override fun invoke() {
        binding.x.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.green
            )
        )
    }
}
