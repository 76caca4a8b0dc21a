/*
 * Binds a confirmation screen that shows a scheduled installation's details and a finish button.
 * Unlike p5 there is no separate a: the companion's c inflates, optionally attaches, and builds
 * the binding directly from id lookups, and g returns the root.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_fiber_optic_scheduler_success: the installation's
 * folio ([f]), day ([d]), time ([l]), contact line ([k]) and e-mail ([e]), and the finish button
 * ([b_3]).
 */
class q5 private constructor(
    private val rootView: View,
    @JvmField val b_3: Button,
    @JvmField val d: TextView,
    @JvmField val e: TextView,
    @JvmField val f: TextView,
    @JvmField val k: TextView,
    @JvmField val l: TextView
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): q5 {
            val root = inflater.inflate(R.layout.fragment_fiber_optic_scheduler_success, parent, false)
            if (attachToParent) {
                // With a null parent the ?. skips attaching, so attachToParent true then yields an
                // unattached root rather than an exception.
                parent?.addView(root)
            }
            return q5(
                root,
                root.findViewById(R.id.b_fiber_optic_finish),
                root.findViewById(R.id.tv_fiber_optic_date),
                root.findViewById(R.id.tv_fiber_optic_email),
                root.findViewById(R.id.tv_fiber_optic_folio),
                root.findViewById(R.id.tv_fiber_optic_cellphone),
                root.findViewById(R.id.tv_fiber_optic_time)
            )
        }
    }
}
