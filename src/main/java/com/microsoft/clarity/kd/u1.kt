package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brisarix.telmex.ui.custom.watsonwidget.WatsonWidgetMaterialComponent
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_new_payment, the receipt payment screen: the toolbar
 * ([i]), the title ([o]), the line being paid ([j]), the container of the step fragments ([e]),
 * the assistance bubble ([c]) and the step indicator: step 2 circle [g], number [k], label [l] and
 * line [p]; step 3 circle [h], number [m], label [n] and line [q].
 */
class u1 private constructor(
    private val rootView: FrameLayout,
    @JvmField val c: WatsonWidgetMaterialComponent,
    @JvmField val e: FrameLayout,
    @JvmField val g: View,
    @JvmField val h: View,
    @JvmField val i: Toolbar,
    @JvmField val j: TextView,
    @JvmField val k: TextView,
    @JvmField val l: TextView,
    @JvmField val m: TextView,
    @JvmField val n: TextView,
    @JvmField val o: TextView,
    @JvmField val p: View,
    @JvmField val q: View
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): u1 = d(inflater, null, false)

        @JvmStatic
        fun d(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): u1 {
            val root = inflater.inflate(R.layout.activity_new_payment, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return a(root)
        }

        @JvmStatic
        fun a(root: View): u1 = u1(
            root as FrameLayout,
            root.findViewById(R.id.watson_widget),
            root.findViewById(R.id.new_payment_container),
            root.findViewById(R.id.payment_step_two_circle),
            root.findViewById(R.id.payment_step_three_circle),
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.payment_phone),
            root.findViewById(R.id.payment_step_two_number),
            root.findViewById(R.id.payment_step_two_label),
            root.findViewById(R.id.payment_step_three_number),
            root.findViewById(R.id.payment_step_three_label),
            root.findViewById(R.id.new_payment_title),
            root.findViewById(R.id.payment_step_two_line),
            root.findViewById(R.id.payment_step_three_line)
        )
    }
}
