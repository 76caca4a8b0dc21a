package com.microsoft.clarity.logging

/** The app's logger under the name the direct-debit screen imports: hands each message to Timber (xo.a). */
object Logger {
    @JvmStatic
    fun log(message: String?) {
        com.microsoft.clarity.xo.a.b(message)
    }
}
