/*
 * Builds the texts for the McAfee error screen from a numeric error code. A fragment gets this
 * view model through the shared factory. The factory creates repository a from the application
 * context found in the creation extras. The fragment then calls createErrorData once its view
 * exists.
 */
package com.brisarix.telmex.ui.mcafee.error

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.microsoft.clarity.jc.a
import com.telmex.mitelmex.R

class ErrorViewModel(
    private val repository: a
) : ViewModel() {
    companion object {
        /**
         * A single stored instance, so every getFactory call returns the same factory, while each
         * create call still builds a new repository and view model.
         */
        private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no application,
                // for example when the owner supplies no default extras.
                val application: Application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val applicationContext = application.applicationContext

                val repository = a(applicationContext)

                // This unchecked cast is only correct when modelClass is ErrorViewModel.
                return ErrorViewModel(repository) as T
            }
        }

        fun getFactory(): ViewModelProvider.Factory {
            return FACTORY
        }
    }

    /**
     * Creates an instance of [ErrorData] with no name.
     *
     * @param errorCode The error code to describe.
     */
    fun createErrorData(errorCode: Int): ErrorData {
        // Code 2003 picks the payment texts, and any other code, including zero or negative
        // values, falls to the generic texts. Neither branch sets name or showHelp, so name stays
        // null and showHelp stays true.
        return when (errorCode) {
            2003 -> {
                ErrorData(
                    title = repository.x(R.string.mcafee_error_cannot_complete_request_title),
                    message = repository.x(R.string.mcafee_error_need_payment_message),
                    button = repository.x(R.string.mcafee_error_need_payment_button)
                )
            }

            else -> {
                ErrorData(
                    title = repository.x(R.string.mcafee_error_cannot_complete_request_title),
                    message = repository.x(R.string.mcafee_error_cannot_complete_request_title),
                    button = repository.x(R.string.ms_365_error_phone_deleted_button)
                )
            }
        }
    }

    data class ErrorData(
        val title: String,
        val message: String,
        val name: String? = null,
        val button: String? = null,
        val showHelp: Boolean = true
    )
}
