package com.microsoft.clarity.vg

/**
 * The McAfee management page's field encoding (shortened name): [a] is the one instance, and [c]
 * writes a value encrypted as the app sends fields ([com.microsoft.clarity.tj.f.c]).
 */
class a private constructor() {

    fun c(value: String): String = com.microsoft.clarity.tj.f.c(value)

    companion object {
        @JvmField
        val a = a()
    }
}
