package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brisarix.telmex.ui.custom.AssistanceHelpButton
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_adjustments: the toolbar ([e]), the clarification
 * flow's host (fcv_host) and the help button ([c]).
 */
class e private constructor(
    @JvmField val root: View,
    @JvmField val c: AssistanceHelpButton,
    @JvmField val e: Toolbar
) : com.microsoft.clarity.v3.a {

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): e {
            val root = inflater.inflate(R.layout.activity_adjustments, null, false)
            return e(root, root.findViewById(R.id.ahb_adjustments), root.findViewById(R.id.toolbar))
        }
    }
}
