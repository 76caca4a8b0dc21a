package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_mcafee_confirm: the line row [e] with its spinner [b],
 * the product's title [i], platforms [l], devices [h] and price [j], its terms [m], the hire
 * button [c] and the way back [g].
 */
class g6 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val b: Spinner = root.findViewById(R.id.s_mcafee_phones)
    @JvmField val c: Button = root.findViewById(R.id.b_mcafee_hire)
    @JvmField val e: View = root.findViewById(R.id.ll_mcafee_line)
    @JvmField val g: TextView = root.findViewById(R.id.tv_mcafee_confirm_back)
    @JvmField val h: TextView = root.findViewById(R.id.tv_mcafee_confirm_devices)
    @JvmField val i: TextView = root.findViewById(R.id.tv_mcafee_confirm_title)
    @JvmField val j: TextView = root.findViewById(R.id.tv_mcafee_confirm_price)
    @JvmField val l: TextView = root.findViewById(R.id.tv_mcafee_confirm_platforms)
    @JvmField val m: TextView = root.findViewById(R.id.tv_mcafee_confirm_terms)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): g6 = g6(inflater.inflate(R.layout.fragment_mcafee_confirm, null, false))
    }
}
