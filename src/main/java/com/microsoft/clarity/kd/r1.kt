package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telmex.mitelmex.R

/** View binding (shortened name) of activity_mcafee_confirmation: the toolbar [e] and its close button [c]. */
class r1 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val c: TextView = root.findViewById(R.id.tv_mcafee_close)
    @JvmField val e: Toolbar = root.findViewById(R.id.toolbar)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): r1 = r1(inflater.inflate(R.layout.activity_mcafee_confirmation, null, false))
    }
}
