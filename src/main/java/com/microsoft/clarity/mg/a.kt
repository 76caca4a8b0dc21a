package com.microsoft.clarity.mg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.mcafee.ContractAntivirusBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import com.microsoft.clarity.sj.a as Resource

/**
 * The view model (shortened name) that confirms a McAfee hire with its 2FA code: [k] sends the
 * code and the product, [i] is the request's state; a success holds the page where the product's
 * licences are managed, a refusal (a wrong or expired code) the server's message.
 */
class a(private val repository: com.microsoft.clarity.jc.a) : ViewModel() {

    private val state = MutableStateFlow<Resource<ContractAntivirusBean>>(Resource.e())

    fun i(): StateFlow<Resource<ContractAntivirusBean>> = state

    fun k(code: String, product: String) {
        viewModelScope.launch {
            state.value = Resource.f()
            state.value = try {
                Resource.success(repository.hire(code, product))
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string().orEmpty()
                Resource.a(runCatching { JSONObject(body).getString("message") }.getOrDefault(ERROR_MESSAGE))
            } catch (e: Exception) {
                Resource.c(e)
            }
            state.subscriptionCount.first { it > 0 }
            state.value = Resource.e()
        }
    }

    companion object {
        private const val ERROR_MESSAGE =
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."

        @JvmStatic
        fun a(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return a(com.microsoft.clarity.jc.a(application.applicationContext)) as T
            }
        }
    }
}
