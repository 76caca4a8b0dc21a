package com.brisarix.telmex.ui.infinitummail.updateData

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Utility class for providing fragment arguments.
 *
 * @property fragment The fragment to get arguments from.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws IllegalStateException instead of supplying an empty Bundle when the fragment has
        // no arguments.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
