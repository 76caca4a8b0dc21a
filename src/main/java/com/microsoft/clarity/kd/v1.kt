package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.brisarix.telmex.ui.custom.watsonwidget.WatsonWidgetMaterialComponent
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_new_sign_up, the sign-up flow (NewSignUpActivity): the
 * assistance widget ([c]) and the toolbar ([e]); the layout also holds the navigation host
 * (R.id.fcv_host) of the sign-up graph. Written in Kotlin because the widget is a Kotlin class.
 */
class v1 private constructor(
    private val rootView: FrameLayout,
    @JvmField val c: WatsonWidgetMaterialComponent,
    @JvmField val e: Toolbar
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): v1 = d(inflater, null, false)

        @JvmStatic
        fun d(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): v1 {
            val root = inflater.inflate(R.layout.activity_new_sign_up, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return a(root)
        }

        @JvmStatic
        fun a(root: View): v1 = v1(
            root as FrameLayout,
            root.findViewById(R.id.wwm_assistance),
            root.findViewById(R.id.toolbar)
        )
    }
}
