/*
 * Runs an account-deletion request for an email and publishes its progress and outcome as a
 * StateFlow. requestDeleteAccount sets the state from a.f() and awaits repository.v. It then
 * stores a success, an HTTP-error message or the raw exception. Once any collector exists, it
 * resets the state to what a.e() gives, as at construction. The companion factory builds the
 * repository from the Application found in the creation extras.
 */
package com.brisarix.telmex.ui.infinitummail.deleteAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.infinitummail.DeleteAccountBean
import com.brisarix.telmex.ui.infinitummail.serverMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class InfinitumMailDeleteAccountViewModel(val repository: com.microsoft.clarity.hc.a) : ViewModel() {

    /**
     * Kept private so only this class writes to it; callers see it through state, typed as a
     * read-only StateFlow.
     */
    private val mutableState = MutableStateFlow<com.microsoft.clarity.sj.a<DeleteAccountBean>>(com.microsoft.clarity.sj.a.e())

    val state: StateFlow<com.microsoft.clarity.sj.a<DeleteAccountBean>> = mutableState

    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls write the same
     * state in whatever order they finish, and the work stops when the ViewModel is cleared.
     */
    fun requestDeleteAccount(email: String) {
        viewModelScope.launch {
            mutableState.value = com.microsoft.clarity.sj.a.f()
            try {
                val response =
                    repository.v(email)
                mutableState.value = com.microsoft.clarity.sj.a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Only a 500 reply is parsed; its body must be JSON with a string "message",
                    // otherwise the fixed message is shown instead.
                    if (e.code() == 500){
                        val message = serverMessage(e)
                        mutableState.value = com.microsoft.clarity.sj.a.a(message)
                    }else{
                        mutableState.value = com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    mutableState.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // Suspends until at least one collector is subscribed, returning at once if one
            // already is, so the outcome is not reset while nobody is collecting.
            mutableState.subscriptionCount.first { it > 0 }
            mutableState.value = com.microsoft.clarity.sj.a.e()
        }
    }

    companion object {
        val factory = object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Throws IllegalStateException when the extras hold no Application.
                val application = checkNotNull(extras[APPLICATION_KEY])
                return InfinitumMailDeleteAccountViewModel(com.microsoft.clarity.hc.a(application.applicationContext)) as T
            }
        }

    }

}
