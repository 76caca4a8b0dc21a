/*
 * Both requests go through one private helper that drives a separate state flow per request, so
 * the card lookup and its cancellation can run at the same time without touching each other.
 * Instances come only from provideFactory, which builds the repository from the application
 * context.
 */
package com.microsoft.clarity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.directDebit.DirectDebitResponseBean
import com.microsoft.clarity.pc.b
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * View model of the direct-debit management screen: the card on file ([loadDirectDebit], state in
 * [directDebitState]) and its cancellation ([cancelDirectDebit], state in [cancelDirectDebitState]).
 * Each request goes loading, then its result, then idle again; a refusal carries the server's message.
 */
class ManageDirectDebitViewModel(private val repository: b) : ViewModel() {

    private val directDebit = MutableStateFlow<a<DirectDebitResponseBean>>(a.idle())
    val directDebitState: StateFlow<a<DirectDebitResponseBean>> = directDebit

    /**
     * Kept apart from directDebit so that a cancellation result never reaches a collector of the
     * card lookup.
     */
    private val cancelDirectDebit = MutableStateFlow<a<DirectDebitResponseBean>>(a.idle())
    val cancelDirectDebitState: StateFlow<a<DirectDebitResponseBean>> = cancelDirectDebit

    fun loadDirectDebit() = request(directDebit) { repository.v() }

    fun cancelDirectDebit(token: String) = request(cancelDirectDebit) { repository.w(token) }

    private fun request(state: MutableStateFlow<a<DirectDebitResponseBean>>, call: suspend () -> DirectDebitResponseBean) {
        viewModelScope.launch {
            state.value = a.inProgress()
            state.value = try {
                a.success(call())
            } catch (e: HttpException) {
                // Only a 500 has its body read. The body's JSON "message" becomes the failure
                // text. A null body, non-JSON text or a missing key falls back to GENERIC_ERROR,
                // so a 404, or a 500 whose body is "oops", both give the generic notice.
                val body = if (e.code() == 500) e.response()?.errorBody()?.string() else null
                a.failure(body?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() } ?: GENERIC_ERROR)
            } catch (e: Exception) {
                a.failure(GENERIC_ERROR)
            }
            // Suspends until at least one collector is subscribed, or returns at once if one
            // already is, so the result is not reset to idle before any screen could receive it.
            state.subscriptionCount.first { it > 0 }
            state.value = a.idle()
        }
    }

    companion object {
        private const val GENERIC_ERROR =
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."

        fun provideFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return ManageDirectDebitViewModel(b(application.applicationContext)) as T
            }
        }
    }
}
