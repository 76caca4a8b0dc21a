/*
 * Runs a two-step phone verification: one call asks the repository to send a code and another
 * checks the code the user typed, each publishing its progress and outcome on its own StateFlow.
 * Each call launches a coroutine in viewModelScope, sets its flow to f(), awaits the repository,
 * then writes a success or an error onto that flow. Exceptions of type a.b carry a JSON body whose
 * descripcion and codigo fields become the error. After publishing, each coroutine waits for a
 * collector and then writes e() back.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.newSignIn.TwoFactorAuthSignInResponseBean
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp
import com.microsoft.clarity.tj.b
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Both requests go through repository, which Factory builds from the application context.
 */
class TwoFactorAuthViewModel(
    val repository: com.microsoft.clarity.ed.a
) : ViewModel() {
    
    // StateFlow para la solicitud del código (Sign In)
    private val _signInState = MutableStateFlow<com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>>(com.microsoft.clarity.sj.a.e())
    val signInState: StateFlow<com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>> = _signInState
    
    // StateFlow para la validación del código (Sign Up)
    private val _signUpState = MutableStateFlow<com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>>(com.microsoft.clarity.sj.a.e())
    val signUpState: StateFlow<com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>> = _signUpState
    
    
    /**
     * The arguments go unchanged to repository.x. Overlapping calls each launch their own
     * coroutine and all of them write _signInState, so the last write wins.
     */
    fun request2FA(phone: String, mediumSent: String, dataSent: String) {
        viewModelScope.launch {
            _signInState.value = com.microsoft.clarity.sj.a.f()
            try {
                val response = repository.x(phone, mediumSent, dataSent)
                _signInState.value = com.microsoft.clarity.sj.a.success(response)
            } catch (e: Exception) {
                if (e is com.microsoft.clarity.ed.a.b) {
                    val error = e.message
                    val responseServices = JSONObject(error)
                    // The server text may hold the two characters "/n"; replace turns each into a
                    // real newline, so "Code sent/nCheck SMS" shows on two lines.
                    val errorDescription =
                        responseServices.getString("descripcion").b()
                            .replace("/n", "\n")
                    
                    // With codigo present, d() gets both the description and the code; without it,
                    // a() gets only the description. Exceptions of any other type go whole to c().
                    if (responseServices.has("codigo")) {
                        val code = responseServices.getString("codigo")
                        _signInState.value = com.microsoft.clarity.sj.a.d(errorDescription, code.b())
                    } else {
                        _signInState.value = com.microsoft.clarity.sj.a.a(errorDescription)
                    }
                } else {
                    _signInState.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // The state always returns to e() once the call ends, whether it succeeded or failed,
            // and a screen collects.
            _signInState.subscriptionCount.first { it > 0 }
            _signInState.value = com.microsoft.clarity.sj.a.e()
        }
    }
    
    /**
     * Valida el código de verificación recibido
     * 
     * @param phone Número de teléfono del usuario
     * @param code Código de verificación
     * @param mediumSent Medio utilizado
     */
    fun validate2FaCode(phone: String, code: String, mediumSent: String) {
        viewModelScope.launch {
            _signUpState.value = com.microsoft.clarity.sj.a.f()
            try {
                val response = repository.z(phone, code, mediumSent)
                _signUpState.value = com.microsoft.clarity.sj.a.success(response)
            } catch (e: Exception) {
                if (e is com.microsoft.clarity.ed.a.b) {
                    val error = e.message
                    val responseServices = JSONObject(error)
                    val errorDescription =
                        responseServices.getString("descripcion").b()
                            .replace("/n", "\n")
                    // codigo is read with get rather than getString, so it may be a JSON number or
                    // a string. Its toString turns the number 2 into "2", which lets both 2 and
                    // "02" reach the INCORRECT_CODE branch, the one case where the screen gets a
                    // fixed code instead of the server's.
                    if (responseServices.has("codigo")) {
                        val errorCode = responseServices.get("codigo")
                        when (errorCode.toString().b()) {
                            "02", "2" -> {
                                _signUpState.value =
                                    com.microsoft.clarity.sj.a.d(errorDescription, "INCORRECT_CODE")
                            }
                            else -> {
                                // getString reads codigo again as text and turns a number into its
                                // digits before b() is applied.
                                val code = responseServices.getString("codigo")
                                _signUpState.value = com.microsoft.clarity.sj.a.d(errorDescription, code.b())
                            }
                        }
                    } else {
                        _signUpState.value = com.microsoft.clarity.sj.a.a(errorDescription)
                    }
                } else {
                    _signUpState.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // Same reset as in request2FA.
            _signUpState.subscriptionCount.first { it > 0 }
            _signUpState.value = com.microsoft.clarity.sj.a.e()
        }
    }

    // The phone code screen calls the two requests and their states by these names.
    fun sendCode(phone: String, mediumSent: String, dataSent: String) = request2FA(phone, mediumSent, dataSent)
    fun validateCode(phone: String, code: String, mediumSent: String) = validate2FaCode(phone, code, mediumSent)
    /**
     * Each get returns the same underlying flow, so collectors of either name see the same values.
     */
    val sendCodeState: StateFlow<com.microsoft.clarity.sj.a<TwoFactorAuthSignInResponseBean>> get() = signInState
    val validateCodeState: StateFlow<com.microsoft.clarity.sj.a<BaseSuccessResponseBeanSignUp>> get() = signUpState

    /**
     * The three factory names all return the single Factory object.
     */
    companion object {
        // Other names the screens use for the same factory.
        fun provideFactory(): ViewModelProvider.Factory = Factory
        fun createFactory(): ViewModelProvider.Factory = Factory
        /**
         * On the JVM both factory and Factory would compile to a getter named getFactory, so this
         * getter is renamed to avoid the clash.
         */
        @get:JvmName("getLowerCaseFactory")
        val factory: ViewModelProvider.Factory get() = Factory

        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the provider passes no
                // Application in the extras.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                // Each creation builds a new repository. modelClass is not checked, so this
                // ViewModel is returned whatever class was asked for.
                return TwoFactorAuthViewModel(
                    repository = com.microsoft.clarity.ed.a(application.applicationContext)
                ) as T
            }
        }
    }
}
