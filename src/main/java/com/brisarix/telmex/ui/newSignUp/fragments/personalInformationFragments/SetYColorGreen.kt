/*
 * Sets the text color of binding.y to the green color resource from the fragment's activity;
 * requireActivity throws if the fragment is detached.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.core.content.ContextCompat
import com.microsoft.clarity.kd.e8
import com.telmex.mitelmex.R

internal class SetYColorGreen(
    private val binding: e8,
    private val fragment: SignUpPersonalDataFragment
) : () -> Unit {
    override fun invoke() {
        binding.y.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.green))
    }
}
