/*
 * Binds the adjustments success layout. The only factory, c, inflates it and looks up the accept
 * button and the folio and line labels by id. It passes them with the root to the private
 * constructor, so each instance is built once per inflation.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_adjustments_success: the clarification's folio ([c]),
 * its line ([d]) and the accept button.
 */
class d5 private constructor(
    @JvmField val root: View,
    @JvmField val btnAcceptSuccess: Button,
    @JvmField val c: TextView,
    @JvmField val d: TextView
) : com.microsoft.clarity.v3.a {

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): d5 {
            val root = inflater.inflate(R.layout.fragment_adjustments_success, parent, false)
            if (attachToParent) {
                // With a null parent, ?. skips the attach even when attachToParent is true, and
                // the root is still returned unattached.
                parent?.addView(root)
            }
            return d5(
                root,
                root.findViewById(R.id.b_adjustments_success_accept),
                root.findViewById(R.id.tv_adjustments_folio),
                root.findViewById(R.id.tv_adjustments_phone)
            )
        }
    }
}
