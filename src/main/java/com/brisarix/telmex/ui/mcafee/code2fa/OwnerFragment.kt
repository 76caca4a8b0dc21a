/*
 * Wraps a fragment as a producer that returns that same fragment on every call.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.fragment.app.Fragment

class OwnerFragment(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
