package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_ms_365_summary: the account's products ([o] title, [e]
 * list), the chosen ones ([k] title, [f] list, [n] total), where the setup goes [h], the terms [m]
 * and continue [b_3].
 */
class o6 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val b_3: Button = root.findViewById(R.id.b_ms_365_summary_continue)
    @JvmField val e: RecyclerView = root.findViewById(R.id.rv_ms_365_current)
    @JvmField val f: RecyclerView = root.findViewById(R.id.rv_ms_365_summary)
    @JvmField val h: TextView = root.findViewById(R.id.tv_ms_365_config)
    @JvmField val k: TextView = root.findViewById(R.id.tv_ms_365_summary_title)
    @JvmField val m: TextView = root.findViewById(R.id.tv_ms_365_terms)
    @JvmField val n: TextView = root.findViewById(R.id.tv_ms_365_total)
    @JvmField val o: TextView = root.findViewById(R.id.tv_ms_365_current_title)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): o6 {
            val view = inflater.inflate(R.layout.fragment_ms_365_summary, parent, false)
            if (attachToParent) parent?.addView(view)
            return o6(view)
        }
    }
}
