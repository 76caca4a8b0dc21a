package com.microsoft.clarity.ng

import android.app.Activity
import com.brisarix.telmex.ui.base.BaseActivity

/**
 * The McAfee screens' event logger (shortened name): [a] sends an analytics event through the
 * hosting [BaseActivity].
 */
class a(private val activity: Activity) {

    fun a(category: String, label: String, action: String) {
        (activity as? BaseActivity)?.logEvent(category, label, action)
    }
}
