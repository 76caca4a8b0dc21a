/*
 * Inflates the fiber-optic layout and exposes its root, widget and toolbar. The companion's c
 * passes a null parent to d, which inflates the layout and hands the view to a for binding.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.brisarix.telmex.ui.custom.watsonwidget.WatsonWidgetMaterialComponent
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_fiber_optic: the assistance widget that starts the
 * fiber installation's scheduling ([c]) and the toolbar ([f]).
 */
class j0 private constructor(
    private val rootView: FrameLayout,
    @JvmField val c: WatsonWidgetMaterialComponent,
    @JvmField val f: Toolbar
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): j0 = d(inflater, null, false)

        @JvmStatic
        fun d(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): j0 {
            val root = inflater.inflate(R.layout.activity_fiber_optic, parent, false)
            if (attachToParent) {
                // The ?. call skips attaching when parent is null, so a true flag with no parent
                // still returns an unattached binding instead of throwing.
                parent?.addView(root)
            }
            return a(root)
        }

        /**
         * Throws ClassCastException unless the layout's top element is a FrameLayout.
         */
        @JvmStatic
        fun a(root: View): j0 = j0(
            root as FrameLayout,
            root.findViewById(R.id.watson_widget),
            root.findViewById(R.id.toolbar)
        )
    }
}
