package com.brisarix.telmex.ui.infinitummail.managment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.infinitummail.GetAccountsBean
import com.brisarix.telmex.model.infinitummail.GetSingleAccountDataBean
import com.brisarix.telmex.model.sso.PhoneBean
import com.microsoft.clarity.sj.a
import com.brisarix.telmex.ui.infinitummail.serverMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Holds two independent requests, the account list and a single account's data. Each has its own
 * StateFlow, so one request never overwrites the other's status. The phone methods call the
 * repository directly.
 */
class InfinitumMailManagmentViewModel(
    private val repository: com.microsoft.clarity.hc.a
) : ViewModel() {

    private val accountsUiStateMutable =
        MutableStateFlow<a<GetAccountsBean>>(a.idle())
    val accountsUiState: StateFlow<a<GetAccountsBean>> = accountsUiStateMutable

    fun getRepository(): com.microsoft.clarity.hc.a {
        return repository
    }

    fun requestUserAccounts() {
        this.viewModelScope.launch {
            try {
                accountsUiStateMutable.value = a.inProgress()
                val response = repository.x()
                accountsUiStateMutable.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Server errors carry the message to show in the error body
                    if (e.code() == 500) {
                        // A 500 with no error body, a body that is not JSON, or no "message" key
                        // falls back to the generic message.
                        val sys = serverMessage(e)
                        accountsUiStateMutable.value = a.failure(
                            sys
                        )
                    } else {
                        accountsUiStateMutable.value = a.failure(
                            "\u00a1Lo sentimos! " +
                                    "Hubo un problema de comunicación. " +
                                    "Por favor inténtalo más tarde."
                        )
                    }
                } else {
                    // Non-HTTP errors pass the exception itself, not a display string.
                    accountsUiStateMutable.value = a.failure(e)
                }
            }
            // The screen's collector has handled the result by now (it runs at once on each
            // value); idle marks it handled, so a collector restarted on STARTED skips it.
            accountsUiStateMutable.subscriptionCount.first { it > 0 }
            accountsUiStateMutable.value = a.idle()
        }
    }

    private val accountDataUiStateMutable =
        MutableStateFlow<a<GetSingleAccountDataBean>>(a.idle())
    val accountDataUiState: StateFlow<a<GetSingleAccountDataBean>> = accountDataUiStateMutable

    fun getAccountData(email: String) {
        viewModelScope.launch {
            try {
                accountDataUiStateMutable.value = a.inProgress()
                val response = repository.w(email)
                accountDataUiStateMutable.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Server errors carry the message to show in the error body
                    if (e.code() == 500) {
                        // Same 500 handling as the account list: without a JSON body containing
                        // "message", the generic message is shown.
                        val sys = serverMessage(e)
                        accountDataUiStateMutable.value = a.failure(
                            sys
                        )
                    } else {
                        accountDataUiStateMutable.value = a.failure(
                            "\u00a1Lo sentimos! " +
                                    "Hubo un problema de comunicación. " +
                                    "Por favor inténtalo más tarde."
                        )
                    }
                } else {
                    accountDataUiStateMutable.value = a.failure(e)
                }
            }
            // Same as the account list: back to idle once the result is handled.
            accountDataUiStateMutable.subscriptionCount.first { it > 0 }
            accountDataUiStateMutable.value = a.idle()
        }
    }

    /**
     * Unlike the request methods, these run on the caller's thread; no coroutine is launched.
     */
    fun getPhones(): List<PhoneBean> {
        return repository.h(0)
    }

    fun getPhone4(): String {
        return repository.f().phone
    }

    fun updatePhone(phone: PhoneBean) {
        repository.s(phone)
    }

    /** The line whose accounts are shown: the current line until another one is picked. */
    var selectedPhone: String? = repository.currentPhone
        private set

    /** Picks the line whose accounts are requested next; null keeps the one shown. */
    fun selectPhone(phone: PhoneBean?) {
        if (phone == null) return
        selectedPhone = phone.phone
        updatePhone(phone)
    }

    companion object {
        val FACTORY: ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                    extras: CreationExtras
                ): T {

                    // checkNotNull throws if the creation extras carry no application.
                    val application =
                        checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                    return InfinitumMailManagmentViewModel(
                        com.microsoft.clarity.hc.a(
                            application.applicationContext
                        )
                    ) as T
                }
            }
    }

}
