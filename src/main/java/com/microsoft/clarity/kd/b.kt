package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of activity_activate_paperless_success: the title [h], the
 * description [g], the masked contact [f], the closing button [d], the McAfee offer [c] and the
 * toolbar [e].
 */
class b private constructor(@JvmField val root: View) {
    @JvmField val c: TextView = root.findViewById(R.id.tv_paperless_result_mcafee)
    @JvmField val d: Button = root.findViewById(R.id.b_paperless_result)
    @JvmField val e: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val f: TextView = root.findViewById(R.id.tv_paperless_result_contact)
    @JvmField val g: TextView = root.findViewById(R.id.tv_paperless_result_description)
    @JvmField val h: TextView = root.findViewById(R.id.tv_paperless_result_title)

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): b = b(inflater.inflate(R.layout.activity_activate_paperless_success, null, false))
    }
}
