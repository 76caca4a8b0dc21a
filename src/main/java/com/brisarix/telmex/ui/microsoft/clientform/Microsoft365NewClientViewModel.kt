/*
 * Checks a new client's user name and password through the repository's F call and publishes the
 * outcome on result, which isUsernameValid also exposes. validateUsernameAndPassword first sets
 * a.f(). It then sets a.success with the returned code or a.c with the thrown exception. That
 * value stays until resetResult or resetUsernameState sets a.e() again.
 */
package com.brisarix.telmex.ui.microsoft.clientform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.yb.g0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class Microsoft365NewClientViewModel(
    private val microsoftRepository: g0
) : ViewModel() {

    /**
     * These are plain flags that callers set and read, and nothing in this class updates them.
     */
    var isSubmitEnabled: Boolean = false
    var isPasswordValid: Boolean = false

    private val mutableResult = MutableStateFlow<a<Int>>(a.e())
    val result: StateFlow<a<Int>> = mutableResult

    /** The result of the user name and password check: 0 when both are valid, else the string that tells why not. */
    val isUsernameValid: StateFlow<a<Int>> get() = result

    /** Another source of the same codes; nothing publishes on it. */
    val submitClientData: StateFlow<a<Int>> = MutableStateFlow(a.e())

    fun resetUsernameState() = resetResult()

    fun resetResult() {
        mutableResult.value = a.e()
    }

    /**
     * Each call launches its own coroutine, so overlapping calls can finish in any order, and
     * whichever finishes last sets result.
     */
    fun validateUsernameAndPassword(username: String, password: String) {
        viewModelScope.launch {
            mutableResult.value = a.f()
            try {
                val response = microsoftRepository.F(username, password)
                mutableResult.value = a.success(response)
            } catch (e: Exception) {
                mutableResult.value = a.c(e)
            }
        }
    }

    companion object {
        private val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

                // Get the Application object from extras
                val application =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                // A new g0 is built from the application context for each view model. Creation
                // fails with IllegalStateException when the extras lack the Application.
                val repository = g0(application.applicationContext)
                return Microsoft365NewClientViewModel(repository) as T
            }
        }

        fun getFactory(): ViewModelProvider.Factory {
            return factory
        }
    }
}
