package com.microsoft.clarity.un

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's state-flow factory under its shortened name: [a] is `MutableStateFlow(value)`. */
object a0 {

    /** A state flow holding [value] first. */
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
