/*
 * Runs a repository fetch in viewModelScope and publishes each stage as a value on a StateFlow
 * that screens collect through state. getAntivirus sets one value before the call and another on
 * success or failure. Once a collector is present, it resets the flow to its starting value. The
 * other methods read or write through the same repository. The companion factory builds that
 * repository from the Application found in CreationExtras.
 */
package com.brisarix.telmex.ui.mcafee.landing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class McAfeeLandingViewModel(
    val repository: com.microsoft.clarity.jc.a,
) : ViewModel() {

    private val mutableState =
        MutableStateFlow<com.microsoft.clarity.sj.a<GetAntivirusBean>>(com.microsoft.clarity.sj.a.e())
    /**
     * Read-only view of mutableState, starting at sj.a.e() until getAntivirus runs.
     */
    val state: StateFlow<com.microsoft.clarity.sj.a<GetAntivirusBean>> = mutableState

    fun getAntivirus(phone: String) {
        viewModelScope.launch {
            mutableState.value = com.microsoft.clarity.sj.a.f()
            try {
                val getAntivirusBean: GetAntivirusBean = repository.v()
                mutableState.value = com.microsoft.clarity.sj.a.success(getAntivirusBean)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Only a 500 response reads its error body: its JSON "message" field becomes
                    // the error text. A missing body, non-JSON body or absent field falls back to
                    // the fixed message. Any other HTTP code always uses the fixed message.
                    if (e.code() == 500) {
                        val errorMessage: String = try {
                            JSONObject(e.response()!!.errorBody()!!.string()).getString("message")
                        } catch (parseError: Exception) {
                            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                        }
                        mutableState.value = com.microsoft.clarity.sj.a.a(errorMessage)
                    } else {
                        mutableState.value = com.microsoft.clarity.sj.a.a(
                            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                        )
                    }
                } else {
                    // Non-HTTP failures are passed whole to sj.a.c, so no text is built here.
                    mutableState.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // This runs after both success and failure, once a screen collects, so g() or a() is
            // current only until a screen has seen it.
            mutableState.subscriptionCount.first { it > 0 }
            mutableState.value = com.microsoft.clarity.sj.a.e()
        }
    }

    fun getPhone6(): String = repository.f().phone
    fun isRegistered(): Boolean = repository.r()
    fun savePhone(phone: String?) = savePhoneDetail(phone, null)
    fun savePhoneDetail(phone: String?, detail: String?) {
        // A null phone throws NullPointerException here, including through savePhone, which always
        // passes a null detail.
        repository.t(phone!!, detail)
    }
    fun isCommercialActivation(): Boolean =
        com.microsoft.clarity.yb.f.c(repository.f().activationType) == "C"

    companion object {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Throws IllegalStateException when the extras carry no Application.
                val app = checkNotNull(extras[APPLICATION_KEY]) as Application
                val repo = com.microsoft.clarity.jc.a(app.applicationContext)
                return McAfeeLandingViewModel(repo) as T
            }
        }
    }
}
