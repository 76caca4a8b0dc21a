/*
 * Runs three server requests and publishes each outcome to its own StateFlow for screens to
 * collect. Each request method launches a coroutine in viewModelScope and writes a.f(). It then
 * calls one repository method and writes either a.success with the response or an error value
 * built from the exception. Only HTTP 500 responses have their error body parsed as JSON. After
 * the outcome is written, each run waits for a collector and then puts back a.e(), the value every
 * flow starts with. A companion factory builds the view model with a repository made from the
 * Application context.
 */
package com.brisarix.telmex.ui.videoConference

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.videoConference.Code2FAVCBean
import com.brisarix.telmex.model.videoConference.ProductSuccessBean
import com.brisarix.telmex.model.videoConference.TenureVideoConferenceBean
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class VideoConferenceViewModel (
    val repository : com.microsoft.clarity.id.a
) : ViewModel() {
    /**
     * Each private mutable flow is paired with a read-only StateFlow view, so screens collect
     * results while only this class writes them.
     */
    private val tenureState = MutableStateFlow<a<TenureVideoConferenceBean>>(a.e())
    val tenureFlow : StateFlow<a<TenureVideoConferenceBean>> = tenureState

    private val code2FAState = MutableStateFlow<a<Code2FAVCBean>>(a.e())
    val code2FAFlow : StateFlow<a<Code2FAVCBean>> = code2FAState

    private val productState = MutableStateFlow<a<ProductSuccessBean>>(a.e())
    val productFlow : StateFlow<a<ProductSuccessBean>> = productState

    /**
     * The steps below are repeated in request2FA and hireVideoConference, changing only the flow
     * and the repository call.
     */
    fun getTenure (){
        viewModelScope.launch {
            // Written before the call, so a collector sees this value while repository.v() is
            // suspended.
            tenureState.value = a.f()


            try {
                val tenureResponse = repository.v()

                tenureState.value = a.success(tenureResponse)
            }catch (ex: Exception) {
                // Only HttpException is checked for a status code; any other exception is passed
                // to a.c unchanged.
                if (ex is HttpException) {
                    // Server errors carry a JSON body with a message and an optional code
                    if (ex.code() == 500 ) {
                        val responseBody = ex.response()!!.errorBody()!!

                        val bodyString = responseBody.string()
                        // A body that is not valid JSON becomes an empty object, so both has
                        // checks fail and the fixed text below is used; for example, a plain-text
                        // body "Bad Gateway" ends in the last else branch.
                        val json = runCatching { JSONObject(bodyString) }.getOrElse { JSONObject() }
                        val message = json.optString("message")
                        var normalized = f.b(message)
                        // Turns each literal two-character "/n" into a real line break, so
                        // "Intenta/nmás tarde" shows on two lines.
                        val formatted = normalized.replace("/n", "\n")
                        // The code key takes precedence: a body with both keys goes to a.d, even
                        // when message is empty.
                        if(json.has("code")){
                            tenureState.value = a.d(formatted ,json.getString("code"))
                        }else if (json.has("message")){
                            tenureState.value = a.a(formatted)
                        }else{
                            tenureState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        // Any other status, such as 401 or 404, gets this fixed text, and its body
                        // is never read.
                        tenureState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    tenureState.value = a.c(ex)
                }
            }

            // Every run ends by writing the starting value again, once a screen collects the
            // outcome set above.
            tenureState.subscriptionCount.first { it > 0 }
            tenureState.value = a.e()
        }
    }

    /**
     * Passes product to repository.u and publishes the outcome into code2FAFlow.
     */
    fun request2FA (product : String){
        viewModelScope.launch {
            code2FAState.value = a.f()

            try {
                var code2FAResponse = repository.u(product)

                code2FAState.value = a.success(code2FAResponse)
            }catch (ex: Exception) {
                if (ex is HttpException) {
                    // Server errors carry a JSON body with a message and an optional code
                    if (ex.code() == 500 ) {
                        val responseBody = ex.response()!!.errorBody()!!

                        val bodyString = responseBody.string()
                        val json = runCatching { JSONObject(bodyString) }.getOrElse { JSONObject() }
                        val message = json.optString("message")
                        var normalized = f.b(message)
                        val formatted = normalized.replace("/n", "\n")
                        if(json.has("code")){
                            code2FAState.value = a.d(formatted ,json.getString("code"))
                        }else if (json.has("message")){
                            code2FAState.value = a.a(formatted)
                        }else{
                            code2FAState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        code2FAState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    code2FAState.value = a.c(ex)
                }
            }

            code2FAState.subscriptionCount.first { it > 0 }
            code2FAState.value = a.e()
        }
    }

    /**
     * Forwards all six strings unchecked and in this order to repository.w, so blank values reach
     * the repository as they are.
     */
    fun hireVideoConference (product : String, name : String, lastName : String, email : String, mobile : String, code2FA: String){
        viewModelScope.launch {
            productState.value = a.f()

            try {
                var productResponse = repository.w(product, name, lastName, email, mobile, code2FA)

                productState.value = a.success(productResponse)
            }catch (ex: Exception) {
                if (ex is HttpException) {
                    // Server errors carry a JSON body with a message and an optional code
                    if (ex.code() == 500 ) {
                        val responseBody = ex.response()!!.errorBody()!!

                        val bodyString = responseBody.string()
                        val json = runCatching { JSONObject(bodyString) }.getOrElse { JSONObject() }
                        val message = json.optString("message")
                        var normalized = f.b(message)
                        val formatted = normalized.replace("/n", "\n")
                        if(json.has("code")){
                            productState.value = a.d(formatted ,json.getString("code"))
                        }else if (json.has("message")){
                            productState.value = a.a(formatted)
                        }else{
                            productState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        productState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    productState.value = a.c(ex)
                }
            }

            // If a screen is already collecting, this returns at once and the reset follows
            // straight after the outcome. If none ever collects, the coroutine stays suspended
            // until viewModelScope is cancelled.
            productState.subscriptionCount.first { it > 0 }
            productState.value = a.e()
        }
    }

    /**
     * Runs synchronously: a null from repository.i() is returned as null; any other value passes
     * through f.b first.
     */
    fun getSavedToken(): String? = repository.i()?.let { f.b(it) }

    companion object {
        /**
         * Ignores modelClass and always builds a VideoConferenceViewModel.
         */
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Get the Application object from extras
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // Each view model gets a new repository built from the application context rather
                // than from a screen's context.
                val videoRepository = com.microsoft.clarity.id.a(application.applicationContext)
                return VideoConferenceViewModel(videoRepository) as T
            }
        }
    }
}
