/*
 * Hands NavArgsLazy the fragment's arguments bundle, throwing IllegalStateException that names the
 * fragment when no arguments were set.
 */
package com.brisarix.telmex.ui.adjustments.success

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
