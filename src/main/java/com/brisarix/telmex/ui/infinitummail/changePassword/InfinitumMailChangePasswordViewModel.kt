/*
 * Runs three independent network requests (password validation, sending a two-factor code, and the
 * password update), each launched in viewModelScope and reported through its own StateFlow. Each
 * request sets its flow to a.f() before calling the repository. It then publishes a.success with
 * the response, or a failure value built from the error. Finally, it waits for at least one
 * subscriber before putting the flow back to a.e(). The companion factory builds the repository
 * from the application context, so screens must obtain this view model through that factory.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.model.infinitummail.PasswordUpdateBean
import com.brisarix.telmex.model.infinitummail.PasswordValidationBean
import com.brisarix.telmex.model.infinitummail.TwoFactorBean
import com.microsoft.clarity.sj.a
import com.brisarix.telmex.ui.infinitummail.serverMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Each state is exposed as a read-only StateFlow over a private mutable one, so only this class
 * can change what collectors see.
 */
class InfinitumMailChangePasswordViewModel(val repository: com.microsoft.clarity.hc.a): ViewModel() {
    // a.e() = idle, a.f() = inProgress, a.g() = success, a.a()/a.c() = failure
    private val mutableValidationState: MutableStateFlow<a<PasswordValidationBean>> =
        MutableStateFlow(a.e())
    val validationState: StateFlow<a<PasswordValidationBean>> = mutableValidationState

    private val mutableTwoFactorState: MutableStateFlow<a<TwoFactorBean>> =
        MutableStateFlow(a.e())
    val twoFactorState: StateFlow<a<TwoFactorBean>> = mutableTwoFactorState

    private val mutablePasswordUpdateState: MutableStateFlow<a<PasswordUpdateBean>> =
        MutableStateFlow(a.e())
    val passwordUpdateState: StateFlow<a<PasswordUpdateBean>> =
        mutablePasswordUpdateState

    /**
     * Passes all five arguments unchanged to repository.u; its outcome is published only on
     * passwordUpdateState.
     */
    fun changePassword(account: String, newPassword: String, type: String, value: String, code2FA: String) {
        viewModelScope.launch {
            mutablePasswordUpdateState.value = a.f()
            try {
                val response = repository.u(account, newPassword, type, value, code2FA)
                mutablePasswordUpdateState.value = a.success(response)
            } catch (e: Exception) {
                when (e) {
                    is HttpException -> {
                        // Only a 500 response is read for a server message, taken from a "message"
                        // string in a JSON error body. Any other HTTP code, or a 500 body without
                        // one, shows the fixed text instead.
                        if (e.code() == 500) {
                            val errorBean = serverMessage(e)
                            mutablePasswordUpdateState.value = a.a(errorBean)
                        } else {
                            mutablePasswordUpdateState.value =
                                a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    }
                    else -> {
                        // Any failure that is not an HTTP response, such as a connection error, is
                        // wrapped from the exception itself rather than from fixed text.
                        mutablePasswordUpdateState.value = a.c(e)
                    }
                }
            }
            // Suspends until the flow has at least one collector. If a screen is already
            // collecting, this returns at once and the reset follows straight after the result. If
            // none is, the result stays in the flow until one subscribes. The reset makes the next
            // call start again from a.e().
            mutablePasswordUpdateState.subscriptionCount.first { it > 0 }
            mutablePasswordUpdateState.value = a.e()
        }
    }

    /**
     * Same sequence as changePassword, but against repository.z, with results on twoFactorState.
     */
    fun send2FA(account: String, cellPhone: String, alternativeMail: String, isSignUp: String, sendToEmail: String) {
        viewModelScope.launch {
            mutableTwoFactorState.value = a.f()
            try {
                val response = repository.z(account, cellPhone, alternativeMail, isSignUp, sendToEmail)
                mutableTwoFactorState.value = a.success(response)
            } catch (e: Exception) {
                when (e) {
                    is HttpException -> {
                        // As for the password update, only a 500 response is read for a server
                        // message; every other status gets the fixed Spanish text.
                        if (e.code() == 500) {
                            val errorBean = serverMessage(e)
                            mutableTwoFactorState.value = a.a(errorBean)
                        } else {
                            mutableTwoFactorState.value =
                                a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }
                    else -> {
                        mutableTwoFactorState.value = a.c(e)
                    }
                }
            }
            mutableTwoFactorState.subscriptionCount.first { it > 0 }
            mutableTwoFactorState.value = a.e()
        }
    }

    /**
     * Same sequence against repository.B with the account and password, with results on
     * validationState; calling again while a request runs launches a second coroutine writing the
     * same flow.
     */
    fun validatePassword(account: String, password: String) {
            viewModelScope.launch {
                mutableValidationState.value = a.f()
                try {
                    val response = repository.B(account, password)
                    mutableValidationState.value = a.success(response)
                } catch (e: Exception) {
                    when (e) {
                        is HttpException -> {
                            if (e.code() == 500) {
                                val errorBean = serverMessage(e)
                                mutableValidationState.value = a.a(errorBean)
                            } else {
                                mutableValidationState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                            }
                        }
                        else -> {
                            mutableValidationState.value = a.c(e)
                        }
                    }
                }
                mutableValidationState.subscriptionCount.first { it > 0 }
                mutableValidationState.value = a.e()
            }
    }

    companion object {
        /**
         * Ignores modelClass and always returns this view model cast to T. checkNotNull throws
         * IllegalStateException when the creation extras carry no Application under
         * APPLICATION_KEY.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ) = InfinitumMailChangePasswordViewModel(
                com.microsoft.clarity.hc.a(
                    (checkNotNull(extras[APPLICATION_KEY]) as Application).applicationContext
                )
            ) as T
        }
    }
}
