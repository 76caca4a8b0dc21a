package com.microsoft.clarity.logging

/** The app's logger under the name the direct-debit screen imports: hands each message to Timber. */
object Logger {
    @JvmStatic
    fun log(message: String?) {
        timber.log.Timber.w(message)
    }
}
