package com.microsoft.clarity.zg

/** Whether a typed text is an e-mail address (shortened name of [com.microsoft.clarity.tj.u.c]). */
object b {
    @JvmStatic
    fun a(text: CharSequence): Boolean = com.microsoft.clarity.tj.u.c(text.toString())
}
