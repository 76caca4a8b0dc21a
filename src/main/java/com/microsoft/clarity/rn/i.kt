package com.microsoft.clarity.rn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx's coroutine builders under their shortened name: [d] is `launch`. */
object i {

    /** Runs [block] in a new coroutine of [scope]. */
    fun d(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
