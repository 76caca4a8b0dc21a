package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.brisarix.telmex.ui.custom.watsonwidget.WatsonWidgetMaterialComponent
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_manage_direct_debit, the direct debit management
 * screen: the toolbar ([e]) and the assistance bubble ([c]); the screens themselves are in the
 * navigation host fcv_host.
 */
class o1 private constructor(
    private val rootView: FrameLayout,
    @JvmField val c: WatsonWidgetMaterialComponent,
    @JvmField val e: Toolbar
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): o1 = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): o1 {
            val root = inflater.inflate(R.layout.activity_manage_direct_debit, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return a(root)
        }

        @JvmStatic
        fun a(root: View): o1 = o1(
            root as FrameLayout,
            root.findViewById(R.id.watson_widget),
            root.findViewById(R.id.toolbar)
        )
    }
}
