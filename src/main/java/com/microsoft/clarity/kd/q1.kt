package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_mcafee_landing: the product switches ([e]/[h] and
 * [f]/[i]), the sections of each product ([p], [q]), the card ([H] title, [J] platforms, [G]
 * devices, [I] price, [g] button), [F] what it includes and [y] the Total Security note, the
 * features ([D] label, [n] arrow, [t] section, [u] list), the protection tabs ([s]/[C]/[L] and
 * [w]/[E]/[M]) over [x], the FAQ ([K], [o], [v]), chat ([k], [c]), call ([j]), the scroll [A]
 * and the toolbar [B].
 */
class q1 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val A: NestedScrollView = root.findViewById(R.id.nsv_mcafee_landing)
    @JvmField val B: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val C: TextView = root.findViewById(R.id.tv_mcafee_tab_antivirus)
    @JvmField val D: TextView = root.findViewById(R.id.tv_mcafee_features)
    @JvmField val E: TextView = root.findViewById(R.id.tv_mcafee_tab_total_security)
    @JvmField val F: TextView = root.findViewById(R.id.tv_mcafee_includes)
    @JvmField val G: TextView = root.findViewById(R.id.tv_mcafee_product_devices)
    @JvmField val H: TextView = root.findViewById(R.id.tv_mcafee_product_title)
    @JvmField val I: TextView = root.findViewById(R.id.tv_mcafee_product_price)
    @JvmField val J: TextView = root.findViewById(R.id.tv_mcafee_product_platforms)
    @JvmField val K: TextView = root.findViewById(R.id.tv_mcafee_faqs)
    @JvmField val L: View = root.findViewById(R.id.v_mcafee_tab_antivirus)
    @JvmField val M: View = root.findViewById(R.id.v_mcafee_tab_total_security)
    @JvmField val c: Button = root.findViewById(R.id.btn_assistance)
    @JvmField val e: Button = root.findViewById(R.id.b_mcafee_antivirus)
    @JvmField val f: Button = root.findViewById(R.id.b_mcafee_antivirus_card)
    @JvmField val g: Button = root.findViewById(R.id.b_mcafee_continue)
    @JvmField val h: Button = root.findViewById(R.id.b_mcafee_total_security)
    @JvmField val i: Button = root.findViewById(R.id.b_mcafee_total_security_card)
    @JvmField val j: TextView = root.findViewById(R.id.tv_mcafee_call)
    @JvmField val k: TextView = root.findViewById(R.id.tv_mcafee_chat)
    @JvmField val n: ImageView = root.findViewById(R.id.iv_mcafee_features_arrow)
    @JvmField val o: ImageView = root.findViewById(R.id.iv_mcafee_faqs_arrow)
    @JvmField val p: com.microsoft.clarity.v3.a = section(R.id.ll_mcafee_antivirus_section)
    @JvmField val q: com.microsoft.clarity.v3.a = section(R.id.ll_mcafee_total_security_section)
    @JvmField val s: View = root.findViewById(R.id.ll_mcafee_tab_antivirus)
    @JvmField val t: LinearLayout = root.findViewById(R.id.ll_mcafee_features_section)
    @JvmField val u: LinearLayout = root.findViewById(R.id.ll_mcafee_features)
    @JvmField val v: LinearLayout = root.findViewById(R.id.ll_mcafee_faqs)
    @JvmField val w: View = root.findViewById(R.id.ll_mcafee_tab_total_security)
    @JvmField val x: LinearLayout = root.findViewById(R.id.ll_mcafee_protection)
    @JvmField val y: TextView = root.findViewById(R.id.tv_mcafee_total_security_extra)

    private fun section(id: Int): com.microsoft.clarity.v3.a {
        val view = root.findViewById<View>(id)
        return com.microsoft.clarity.v3.a { view }
    }

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): q1 = q1(inflater.inflate(R.layout.activity_mcafee_landing, null, false))
    }
}
