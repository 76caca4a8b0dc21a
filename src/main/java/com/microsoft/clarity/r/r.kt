package com.microsoft.clarity.r

import androidx.activity.OnBackPressedCallback

/**
 * androidx's `OnBackPressedCallback` under its shortened name: [d] is `handleOnBackPressed`.
 */
abstract class r(enabled: Boolean) : OnBackPressedCallback(enabled) {

    /** Runs on a back press while the callback is enabled. */
    abstract fun d()

    override fun handleOnBackPressed() = d()
}
