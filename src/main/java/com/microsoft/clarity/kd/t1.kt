package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.telmex.mitelmex.R

/** View binding (shortened name) of activity_microsoft_365: the toolbar [e] and the help button [c]. */
class t1 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val c: Button = root.findViewById(R.id.btn_assistance)
    @JvmField val e: Toolbar = root.findViewById(R.id.toolbar)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): t1 = t1(inflater.inflate(R.layout.activity_microsoft_365, null, false))
    }
}
