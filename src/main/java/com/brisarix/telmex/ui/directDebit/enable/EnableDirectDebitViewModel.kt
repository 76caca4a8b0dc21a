/*
 * Drives the screen that fetches a direct debit payment URL. getPaymentUrl runs in viewModelScope
 * and first publishes a.inProgress. It then publishes either the repository result or a failure
 * into mutableState, which the UI reads through the read-only state. After every outcome the
 * coroutine waits for a collector and then puts the state back to idle. The companion factory
 * builds the view model with a repository made from the application context.
 */
package com.brisarix.telmex.ui.directDebit.enable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.directDebit.DirectDebitURLBean
import com.microsoft.clarity.pc.b
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class EnableDirectDebitViewModel(
    val repository: b
): ViewModel() {
    /**
     * Starts at idle, and only getPaymentUrl writes to it.
     */
    private val mutableState = MutableStateFlow<a<DirectDebitURLBean>>(a.idle())
    val state: StateFlow<a<DirectDebitURLBean>> = mutableState

    fun getPaymentUrl() {
        viewModelScope.launch {
            mutableState.value = a.inProgress()
            try {
                val result = repository.u()

                mutableState.value = a.success(result)
            } catch (ex: Exception) {
                if(ex is HttpException) {
                    when(ex.code()) {
                        500 -> {
                            val responseBody = ex.response()!!.errorBody()!!.string()

                            // If the error body is not valid JSON, an empty object is used, so
                            // neither key is found and the generic message is shown.
                            val json = runCatching { JSONObject(responseBody) }.getOrElse { JSONObject() }
                            // optString gives an empty string when "message" is missing, so a body
                            // that has only "code" yields failureWithCode with an empty message.
                            val message = json.optString("message").replace("/n", "\n")
                            when {
                                // "code" is checked first, so a body with both keys, e.g.
                                // {"message":"x","code":"7"}, goes to failureWithCode("x", "7").
                                json.has("code") -> {
                                    mutableState.value = a.failureWithCode(message, json.getString("code"))
                                }
                                json.has("message") -> {
                                    mutableState.value = a.failure(message)
                                }
                                else -> {
                                    mutableState.value = a.failure("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                                }
                            }
                        }
                        else -> {
                            mutableState.value = a.failure("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }
                } else {
                    mutableState.value = a.failure(ex)
                }
            }
            // Suspends until at least one collector is subscribed, then resets the state to idle.
            mutableState.subscriptionCount.first { it > 0 }
            mutableState.value = a.idle()
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException if the creation extras carry no Application.
                val application =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                return EnableDirectDebitViewModel(b(application.applicationContext)) as T
            }
        }
    }
}
