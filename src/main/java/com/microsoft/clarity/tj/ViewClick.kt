package com.microsoft.clarity.tj

import android.view.View

/*
 * The click helper of x.d as a View extension, for the Kotlin screens that import
 * `com.microsoft.clarity.tj.d` and write `view.d { ... }`.
 */

/** Runs [onClick] each time the view is clicked. */
fun View.d(onClick: () -> Unit) {
    setOnClickListener { onClick() }
}
