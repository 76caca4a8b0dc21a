/*
 * Returns the fragment's argument bundle, failing fast with IllegalStateException rather than
 * handing callers a null bundle.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(
    private val fragment: Fragment
): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
