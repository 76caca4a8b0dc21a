/*
 * Sends the two-factor request and the account-update request through the repository, and
 * publishes each call's progress and outcome on its own StateFlow. Each method sets a.f() first.
 * It then sets a.success with the result, a.a with a message for an HttpException, or a.c with any
 * other exception. Finally it resets to a.e() once a collector is present. An HTTP 500 takes its
 * text from the server response, and every other HTTP code gets a fixed Spanish message. The
 * companion factory builds the repository from the Application found in CreationExtras.
 */
package com.brisarix.telmex.ui.infinitummail.updateData

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.model.infinitummail.TwoFactorBean
import com.brisarix.telmex.model.infinitummail.UpdateAccountBean
import com.microsoft.clarity.rn.i
import com.microsoft.clarity.sj.a
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import com.brisarix.telmex.ui.infinitummail.serverMessage
import retrofit2.HttpException

class InfinitumMailUpdateDataViewModel(val repository: com.microsoft.clarity.hc.a) : ViewModel() {

    /**
     * Each call ends by setting the same a.e() value the flow starts with, so every result is
     * followed by it once a screen collects.
     */
    private val mTwoFactor: MutableStateFlow<a<TwoFactorBean>> = MutableStateFlow(a.e())
    /**
     * Exposed as read-only so that only this class can write mTwoFactor.
     */
    val twoFactorState: StateFlow<a<TwoFactorBean>>
        get() = mTwoFactor

    private val mUpdateAccount: MutableStateFlow<a<UpdateAccountBean>> = MutableStateFlow(a.e())
    val updateAccountState: StateFlow<a<UpdateAccountBean>>
        get() = mUpdateAccount

    /**
     * All five strings go to repository.z unchanged and in the same order. isSignUp and
     * sendToEmail are strings, not booleans.
     */
    fun send2FA(account: String, cellPhone: String, alternativeMail: String, isSignUp: String, sendToEmail: String) {
        i.d(viewModelScope) {
            // Set before the request so a collector sees this value before any result.
            mTwoFactor.value = a.f()
            try {
                val result = repository.z(account, cellPhone, alternativeMail, isSignUp, sendToEmail)
                mTwoFactor.value = a.success(result)
            } catch (ex: Exception) {
                // Only the HTTP status separates the cases. For example, a 404 gets the fixed text
                // and a 500 goes through serverMessage. A non-HTTP exception is passed whole to
                // a.c.
                when (ex) {
                    is HttpException -> {
                        if (ex.code() == 500) {
                            // A body that is absent, not JSON, or without "message" gets the
                            // fixed generic text too.
                            mTwoFactor.value = a.a(serverMessage(ex))
                        } else {
                            val message = "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            mTwoFactor.value = a.a(message)
                        }
                    }
                    else -> mTwoFactor.value = a.c(ex)
                }
            }
            // Runs after both success and handled failure, once a screen collects, so a screen
            // left during the request still gets the result on its return.
            mTwoFactor.subscriptionCount.first { it > 0 }
            // If no screen ever collects, the wait above keeps suspending and this reset never
            // happens.
            mTwoFactor.value = a.e()
        }
    }

    /**
     * Follows send2FA step for step but writes only mUpdateAccount, so the two requests keep
     * separate states and never overwrite each other.
     */
    fun updateAccountData(account: String, name: String, cellPhone: String, alternativeMail: String, secretQuestion: String, secretAnswer: String, code2FA: String) {
        i.d(viewModelScope) {
            mUpdateAccount.value = a.f()
            try {
                val result = repository.A(account, name, cellPhone, alternativeMail, secretQuestion, secretAnswer, code2FA)
                mUpdateAccount.value = a.success(result)
            } catch (ex: Exception) {
                when (ex) {
                    is HttpException -> {
                        // As in send2FA, only a 500 takes the server's message.
                        if (ex.code() == 500) {
                            mUpdateAccount.value = a.a(serverMessage(ex))
                        } else {
                            val message = "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            mUpdateAccount.value = a.a(message)
                        }
                    }
                    else -> mUpdateAccount.value = a.c(ex)
                }
            }
            // If a collector is already active, this returns at once and the reset follows the
            // result with no delay.
            mUpdateAccount.subscriptionCount.first { it > 0 }
            mUpdateAccount.value = a.e()
        }
    }

    companion object {
        /**
         * Passed to a ViewModelProvider so the ViewModel can get a repository without constructor
         * arguments from the caller.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no Application.
                val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // The repository gets the application context, not an activity, so it holds no
                // reference to a screen that may be destroyed.
                return InfinitumMailUpdateDataViewModel(com.microsoft.clarity.hc.a(app.applicationContext)) as T
            }
        }
    }
}
