package com.brisarix.telmex.ui.infinitummail.forgotPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.infinitummail.PasswordRecoveryBean
import com.microsoft.clarity.sj.a
import com.brisarix.telmex.ui.infinitummail.serverMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs the password-recovery request and reports it through uiState as idle, inProgress, then
 * success or failure, then idle again.
 */
class InfinitumMailForgotPasswordViewModel(
    val repository: com.microsoft.clarity.hc.a
) :
    ViewModel() {

    private val uiStateMutable = MutableStateFlow<a<PasswordRecoveryBean>>(a.idle())
    val uiState: StateFlow<a<PasswordRecoveryBean>> = uiStateMutable

    companion object {

        /**
         * Builds the repository from the application context. checkNotNull throws if the creation
         * extras carry no application.
         */
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val application =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return InfinitumMailForgotPasswordViewModel(
                    com.microsoft.clarity.hc.a(
                        application.applicationContext
                    )
                ) as T
            }
        }
    }

    fun recoverPassword(account:String) {
        this.viewModelScope.launch {
            try {
                uiStateMutable.value = a.inProgress()
                val response = repository.y(account)
                uiStateMutable.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Server errors carry the message to show in the error body
                    if (e.code() == 500) {
                        // A 500 with no error body, a body that is not JSON, or no "message" key
                        // falls back to the generic communication message.
                        var sys = serverMessage(e)
                        uiStateMutable.value = a.failure(
                            sys)
                    } else {
                        uiStateMutable.value = a.failure(
                            "¡Lo sentimos! " +
                                    "Hubo un problema de comunicación. " +
                                    "Por favor inténtalo más tarde.")
                    }
                } else {
                    // Non-HTTP errors pass the exception itself, not a display string.
                    uiStateMutable.value = a.failure(e)
                }
            }
            // The screen's collector runs at once on each value, so it has handled the success
            // or failure by now; idle marks it handled, so a collector restarted on STARTED does
            // not navigate again.
            uiStateMutable.subscriptionCount.first { it > 0 }
            uiStateMutable.value = a.idle()
        }
    }
}
