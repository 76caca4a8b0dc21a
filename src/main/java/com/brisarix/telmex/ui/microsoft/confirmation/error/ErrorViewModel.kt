/*
 * Turns a numeric error code from the Microsoft 365 confirmation flow into the texts and flags an
 * error screen shows. The companion factory builds the view model around a g0 made from the
 * application context, and getErrorData takes every text from that object. ErrorData always
 * carries a title and a message, and may also carry a name, a button label and a help flag that
 * defaults to true.
 */
package com.brisarix.telmex.ui.microsoft.confirmation.error

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.microsoft.clarity.yb.g0
import com.telmex.mitelmex.R

class ErrorViewModel(private val repository: g0) : ViewModel() {

    /**
     * Codes 2001 to 2009 each pick a fixed combination of fields. Any other value falls to a
     * generic title, and its message reuses the cannot-complete-request title resource. For
     * example, 2003 yields a title, a payment message and a button, with showHelp left true.
     */
    fun getErrorData(errorCode: Int): ErrorData {
        return when (errorCode) {

            2001 -> ErrorData(
                title = repository.z(R.string.ms_365_error_can_not_upgrade_title),
                message = repository.z(R.string.ms_365_error_can_not_upgrade_message),
            )

            2002 -> ErrorData(
                title = repository.z(R.string.ms_365_error_disabled_account_title),
                message = repository.z(R.string.ms_365_error_disabled_account_message),
                showHelp = false,
            )

            2003 -> ErrorData(
                title = repository.z(R.string.ms_365_error_cannot_complete_request_title),
                message = repository.z(R.string.ms_365_error_need_payment_message),
                button = repository.z(R.string.ms_365_error_need_payment_button),
            )

            2004 -> ErrorData(
                title = repository.z(R.string.ms_365_error_cannot_complete_request_title),
                message = repository.z(R.string.ms_365_error_phone_no_telmex_message),
                button = repository.z(R.string.ms_365_error_phone_no_telmex_button),
            )

            // 2005 and 2009 are the only cases that call repository.w(). Here its result fills the
            // name field, while 2009 uses it as the title.
            2005 -> ErrorData(
                title = repository.z(R.string.ms_365_error_account_creation_failed_title),
                message = repository.z(R.string.ms_365_error_account_creation_failed_message),
                name = repository.w(),
                showHelp = false,
            )

            2006 -> ErrorData(
                title = repository.z(R.string.ms_365_error_hiring_failed_title),
                message = repository.z(R.string.ms_365_error_hiring_failed_message),
            )

            2007 -> ErrorData(
                title = repository.z(R.string.ms_365_error_cannot_complete_request_title),
                message = repository.z(R.string.ms_365_error_phone_canceled_message),
                button = repository.z(R.string.ms_365_error_phone_deleted_button),
                showHelp = false,
            )

            2008 -> ErrorData(
                title = repository.z(R.string.ms_365_error_cannot_complete_request_title),
                message = repository.z(R.string.ms_365_error_phone_on_canceling_message),
            )

            // The title is whatever repository.w() returns rather than a string resource.
            2009 -> ErrorData(
                title = repository.w(),
                message = repository.z(R.string.ms_365_error_max_licenses_message),
                showHelp = false
            )

            else -> ErrorData(
                title = repository.z(R.string.ms_365_error_generic_title),
                message = repository.z(R.string.ms_365_error_cannot_complete_request_title),
            )
        }
    }

    companion object {
        /**
         * One factory instance is shared by every owner. It ignores modelClass and always builds
         * ErrorViewModel, so it must only be asked for that class.
         */
        private val FACTORY = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the creation extras carry no
                // Application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application
                val data = g0(application.applicationContext)
                @Suppress("UNCHECKED_CAST")
                return ErrorViewModel(data) as T
            }
        }

        val viewModelFactory: ViewModelProvider.Factory get() = FACTORY
    }

    /**
     * A null name or button tells the fragment to hide the matching view, and showHelp controls
     * both help views.
     */
    data class ErrorData(
        val title: String,
        val message: String,
        val name: String? = null,
        val button: String? = null,
        val showHelp: Boolean = true,
    )
}
