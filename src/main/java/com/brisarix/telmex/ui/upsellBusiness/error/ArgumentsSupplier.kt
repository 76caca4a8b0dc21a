/*
 * Supplies the fragment's arguments bundle when called, throwing IllegalStateException if the
 * fragment has none.
 */
package com.brisarix.telmex.ui.upsellBusiness.error

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsSupplier(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
