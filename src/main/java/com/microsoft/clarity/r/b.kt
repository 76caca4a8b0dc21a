package com.microsoft.clarity.r

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * androidx's `OnBackPressedDispatcher.addCallback` (activity-ktx) under its shortened name: adds a
 * callback that runs the block on every back press while it is enabled.
 */
fun OnBackPressedDispatcher.b(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback = addCallback(owner, enabled, onBackPressed)
