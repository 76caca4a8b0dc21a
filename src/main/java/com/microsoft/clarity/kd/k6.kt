package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_ms_365_confirmation: the title [h] and message [g],
 * the user [j], the products [f], and the setup [b_3] and help [c] buttons.
 */
class k6 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val b_3: Button = root.findViewById(R.id.b_ms_365_configure)
    @JvmField val c: TextView = root.findViewById(R.id.tv_ms_365_help)
    @JvmField val f: RecyclerView = root.findViewById(R.id.rv_ms_365_confirmation)
    @JvmField val g: TextView = root.findViewById(R.id.tv_ms_365_confirmation_message)
    @JvmField val h: TextView = root.findViewById(R.id.tv_ms_365_confirmation_title)
    @JvmField val j: TextView = root.findViewById(R.id.tv_ms_365_confirmation_name)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): k6 {
            val view = inflater.inflate(R.layout.fragment_ms_365_confirmation, parent, false)
            if (attachToParent) parent?.addView(view)
            return k6(view)
        }
    }
}
