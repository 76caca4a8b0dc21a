package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_mcafee_success: the product [g], its devices [f] and
 * price [h], the line [i], the note [d] in [e], and the management button [b_3].
 */
class i6 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val b_3: Button = root.findViewById(R.id.b_mcafee_manage)
    @JvmField val d: TextView = root.findViewById(R.id.tv_mcafee_success_copy)
    @JvmField val e: View = root.findViewById(R.id.ll_mcafee_success_copy)
    @JvmField val f: TextView = root.findViewById(R.id.tv_mcafee_success_devices)
    @JvmField val g: TextView = root.findViewById(R.id.tv_mcafee_success_product)
    @JvmField val h: TextView = root.findViewById(R.id.tv_mcafee_success_price)
    @JvmField val i: TextView = root.findViewById(R.id.tv_mcafee_success_phone)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): i6 = i6(inflater.inflate(R.layout.fragment_mcafee_success, null, false))
    }
}
