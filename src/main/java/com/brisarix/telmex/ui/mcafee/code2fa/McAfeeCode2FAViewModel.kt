/*
 * Runs one repository request per product and publishes its stages through uiState for a screen to
 * collect. request2FA first sets f(), then sets success with the response, a(...) with text for
 * HTTP failures, or c(...) with any other exception, and ends on e(), the starting value. The
 * companion factory creates the repository from the application in the creation extras.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class McAfeeCode2FAViewModel(
    val repository: com.microsoft.clarity.jc.a
) : ViewModel() {

    private val _state = MutableStateFlow<com.microsoft.clarity.sj.a<Any>>(com.microsoft.clarity.sj.a.e())
    val uiState: StateFlow<com.microsoft.clarity.sj.a<Any>> = _state

    /**
     * Each call launches its own coroutine, so overlapping calls can interleave their writes to
     * the same state and the last write wins.
     */
    fun request2FA(product: String) {
        viewModelScope.launch {
            _state.value = com.microsoft.clarity.sj.a.f()
            try {
                val response = repository.u(product)

                _state.value = com.microsoft.clarity.sj.a.success(response)
            } catch (ex: Exception) {
                if (ex is HttpException) {
                    // Only a 500 response has its body read: a 500 whose body is {"message":"x"}
                    // publishes "x", while a 404 publishes the fixed text below.
                    if (ex.code() == 500) {
                        // The server describes the error in the "message" field of the body
                        val errorObj = try {
                            JSONObject(ex.response()?.errorBody()?.string().orEmpty())
                        } catch (parseEx: Exception) {
                            JSONObject()
                        }
                        _state.value = com.microsoft.clarity.sj.a.a(errorObj.optString("message",
                            "¡Lo sentimos! Hubo un problema de comunicación. " +
                                    "Por favor inténtalo más tarde."))
                    } else {
                        _state.value = com.microsoft.clarity.sj.a.a(
                            "¡Lo sentimos! Hubo un problema de comunicación. " +
                                    "Por favor inténtalo más tarde.")
                    }
                } else {
                    // Any exception other than an HttpException is passed on whole, not turned
                    // into text.
                    _state.value = com.microsoft.clarity.sj.a.c(ex)
                }
            }

            // Runs after success and after every handled failure, returning the state to the same
            // value it starts with; the screen has handled the result by then and skips idle.
            _state.subscriptionCount.first { it > 0 }
            _state.value = com.microsoft.clarity.sj.a.e()
        }
    }

    fun k(product: String) = request2FA(product)

    companion object {
        // viewModelFactory, provideFactory and factory all hand out the same single object.
        val viewModelFactory: ViewModelProvider.Factory get() = factory
        fun provideFactory(): ViewModelProvider.Factory = factory
        val factory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException if the extras carry no application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val repository = com.microsoft.clarity.jc.a(application.applicationContext)

                return McAfeeCode2FAViewModel(
                    repository
                ) as T
            }
        }
    }
}
