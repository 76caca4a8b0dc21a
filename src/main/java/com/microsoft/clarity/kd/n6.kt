/*
 * Binds fragment_ms_365_offer, whose root is itself the RecyclerView. c inflates it, attaches it
 * when asked, and casts the root, so b_3 and g() return the same object.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmex.mitelmex.R

/** View binding (shortened name) of fragment_ms_365_offer: the list of plans [b_3]. */
class n6 private constructor(private val root: RecyclerView) : com.microsoft.clarity.v3.a {
    @JvmField val b_3: RecyclerView = root

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): n6 {
            val view = inflater.inflate(R.layout.fragment_ms_365_offer, parent, false)
            if (attachToParent) parent?.addView(view)
            // A layout root of any other type throws ClassCastException here.
            return n6(view as RecyclerView)
        }
    }
}
