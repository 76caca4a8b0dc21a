/*
 * Supplies a fragment's arguments Bundle on each call, throwing IllegalStateException when none
 * were set.
 */
package com.brisarix.telmex.ui.fiberOptic

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
