/*
 * Drives the three network steps of signing up for a new mail account: checking a user name,
 * sending a two-factor code and creating the account. Each public action launches a coroutine in
 * viewModelScope that calls one repository method and writes the outcome into its own StateFlow,
 * which screens collect. Each flow goes through the same cycle: a value from sj.a.f(), then either
 * sj.a.success with the result or an error value, and finally sj.a.e(), its starting value, once
 * at least one collector is attached. HTTP failures become text for the screen, either the
 * server's message or a fixed Spanish apology, while other exceptions are passed through whole.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.infinitummail.CreateAccountBean
import com.brisarix.telmex.model.infinitummail.TwoFactorBean
import com.brisarix.telmex.model.infinitummail.UserAvailabilityBean
import com.brisarix.telmex.ui.infinitummail.serverMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class InfinitumMailNewAccountViewModel(val repository: com.microsoft.clarity.hc.a) :
    ViewModel() {
    /**
     * Each flow starts at sj.a.e() and only this class writes to it; screens get the read-only
     * StateFlow view declared beside it.
     */
    private val _twoFactorFlow = MutableStateFlow<com.microsoft.clarity.sj.a<TwoFactorBean>>(com.microsoft.clarity.sj.a.e())
    val twoFactorFlow: StateFlow<com.microsoft.clarity.sj.a<TwoFactorBean>> = _twoFactorFlow

    private val _userAvailabilityFlow =
        MutableStateFlow<com.microsoft.clarity.sj.a<UserAvailabilityBean>>(com.microsoft.clarity.sj.a.e())
    val userAvailabilityFlow: StateFlow<com.microsoft.clarity.sj.a<UserAvailabilityBean>> = _userAvailabilityFlow

    private val _createAccountFlow = MutableStateFlow<com.microsoft.clarity.sj.a<CreateAccountBean>>(com.microsoft.clarity.sj.a.e())
    val createAccountFlow: StateFlow<com.microsoft.clarity.sj.a<CreateAccountBean>> = _createAccountFlow


    /**
     * Passes the five strings to repository.z unchanged and in the order given. Each call launches
     * its own coroutine, so two overlapping calls write to the same flow in whichever order they
     * finish.
     */
    fun send2FA(
        account: String,
        cellPhone: String,
        alternativeMail: String,
        isSignUp: String,
        sendToEmail: String
    ) {
        viewModelScope.launch {
            // Written before the request, so collectors see a change as soon as the action starts,
            // before any result or error arrives.
            _twoFactorFlow.value = com.microsoft.clarity.sj.a.f()
            try {
                val result = repository.z(
                    account,
                    cellPhone,
                    alternativeMail,
                    isSignUp,
                    sendToEmail
                )
                _twoFactorFlow.value = com.microsoft.clarity.sj.a.success(result)
            } catch (e: Exception) {
                // Only HTTP 500 shows the server's message; any other status, for example 404,
                // gets the fixed apology. Exceptions that are not HttpException go to sj.a.c with
                // the exception object itself rather than a message.
                when (e) {
                    is HttpException -> {
                        if (e.code() == 500){
                            // The server reports the reason in the "message" field of the error body
                            val message = serverMessage(e)

                            _twoFactorFlow.value = com.microsoft.clarity.sj.a.a(message)
                        }else{
                            _twoFactorFlow.value =
                                com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }
                    else -> _twoFactorFlow.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // Runs after both success and failure, once a screen collects, so the result stays in
            // the flow until a screen has it.
            _twoFactorFlow.subscriptionCount.first { it > 0 }
            _twoFactorFlow.value = com.microsoft.clarity.sj.a.e()
        }
    }

    /**
     * A getter, so repository.f() is read again on every access rather than once when the view
     * model is built.
     */
    val phone3 : String get() = repository.f().phone

    /** The line the account is created on, known once its code is requested. */
    var requestId: String? = null
        private set

    /** Checks whether the user name can be taken (the first step's "create" button). */
    fun createAccountLike(userName: String) = validateUserAvailability(userName)

    /** Sends the new account's code, for the current line. */
    fun requestTwoFactor(
        account: String,
        cellPhone: String,
        alternativeMail: String,
        isSignUp: String,
        sendToEmail: String
    ) {
        // Recorded before send2FA launches its coroutine, so it keeps this value even if the
        // request later fails.
        requestId = repository.currentPhone
        send2FA(account, cellPhone, alternativeMail, isSignUp, sendToEmail)
    }

    /**
     * Sends the name to repository.D exactly as given; there is no trimming or empty check here,
     * so an empty name is still sent.
     */
    fun validateUserAvailability(userName: String) {
        viewModelScope.launch {
            _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.f()
            try {
                val result = repository.D(userName)
                _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.success(result)
            } catch (e: Exception) {
                when (e) {
                    is HttpException -> {
                        // Here both 500 and 403 show the server's message, whereas the other two
                        // actions give 403 the fixed apology.
                        if (e.code() == 500) {
                            val message = serverMessage(e)

                            _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.a(message)
                        } else if (e.code() == 403) {
                            val message = serverMessage(e)

                            _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.a(message)
                        } else {
                            _userAvailabilityFlow.value =
                                com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }

                    else -> _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            // Suspends until a collector is attached; if one is already collecting, the reset to
            // sj.a.e() follows straight away.
            _userAvailabilityFlow.subscriptionCount.first { it > 0 }
            _userAvailabilityFlow.value = com.microsoft.clarity.sj.a.e()
        }
    }

    /**
     * Passes all ten strings to repository.C in this order. requestId is not read here, so the
     * caller supplies phone and code2FA itself.
     */
    fun createAccount(
        phone: String,
        fullName: String,
        cellPhone: String,
        alternativeMail: String,
        secretQuestion: String,
        secretAnswer: String,
        password: String,
        user: String,
        birthDate: String,
        code2FA: String
    ) {
        viewModelScope.launch {
            _createAccountFlow.value = com.microsoft.clarity.sj.a.f()
            try {
                val result = repository.C(
                    phone,
                    fullName,
                    cellPhone,
                    alternativeMail,
                    secretQuestion,
                    secretAnswer,
                    password,
                    user,
                    birthDate,
                    code2FA
                )
                _createAccountFlow.value = com.microsoft.clarity.sj.a.success(result)
            } catch (e: Exception) {
                when (e) {
                    is HttpException -> {
                        if (e.code() == 500) {
                            val message = serverMessage(e)

                            _createAccountFlow.value = com.microsoft.clarity.sj.a.a(message)
                        } else {
                            _createAccountFlow.value =
                                com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }

                    else -> _createAccountFlow.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
            _createAccountFlow.subscriptionCount.first { it > 0 }
            _createAccountFlow.value = com.microsoft.clarity.sj.a.e()
        }
    }

    companion object {
        /**
         * Builds the view model with a new repository made from the application context.
         * modelClass is never consulted, so this class is returned, through an unchecked cast, for
         * whatever type is asked for.
         */
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // checkNotNull throws IllegalStateException when the extras carry no application
                // under APPLICATION_KEY.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val applicationContext = application.applicationContext
                val repository = com.microsoft.clarity.hc.a(applicationContext)

                return InfinitumMailNewAccountViewModel(repository = repository) as T
            }
        }
    }
}
