package com.microsoft.clarity.ch

/** The e-mail a setup goes to, masked as the screens show it (shortened name of [com.microsoft.clarity.tj.v.b]). */
object b {
    @JvmStatic
    fun a(email: String): String = com.microsoft.clarity.tj.v.b(email)
}
