package com.microsoft.clarity.extensions

import android.view.View

/** Runs [onClick] each time the view is clicked. */
fun View.onClick(onClick: () -> Unit) = com.microsoft.clarity.tj.x.d(this, onClick)

/** Runs [onClick] each time the view is clicked (the name the business upsell screens use). */
fun View.click(onClick: () -> Unit) = onClick(onClick)
