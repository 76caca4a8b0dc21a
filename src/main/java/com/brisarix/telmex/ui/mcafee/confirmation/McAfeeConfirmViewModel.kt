/*
 * Screen state for a McAfee confirmation step, exposing two-factor code and antivirus results as
 * StateFlows that screens collect. Each loader sets a loading value, calls the repository, maps
 * any failure to an error value, and then returns the flow to its initial value once a collector
 * is present. Phone selection, code sending and activation-type checks are passed straight to the
 * repository, and contacts shown on screen are masked first.
 */
package com.brisarix.telmex.ui.mcafee.confirmation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.mcafee.Code2FAMcAfeeBean
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import com.brisarix.telmex.model.mcafee.McAfeeFinancialValidationsException
import com.brisarix.telmex.model.sso.PhoneBean
import com.microsoft.clarity.jc.a as McAfeeRepository
import com.microsoft.clarity.sj.a as Resource
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.u
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import java.util.regex.Pattern

/**
 * The repository comes from the companion Factory, which builds a new one for each ViewModel it
 * creates.
 */
class McAfeeConfirmViewModel(val repository: McAfeeRepository): ViewModel() {
    private val mutableCode2FA = MutableStateFlow<Resource<Code2FAMcAfeeBean>>(Resource.e())
    val code2FA: StateFlow<Resource<Code2FAMcAfeeBean>> = mutableCode2FA

    // Replaces the leading characters with '*', keeping the last two, the last three
    // before '@' for e-mail addresses, or the last three otherwise.
    private fun maskPhoneOrEmail(contact: String) = when {
        // Applies when u.e accepts the contact, e.g. "5512345678" becomes "********78".
        u.e(contact) -> contact.replaceRange(0, contact.length - 2, "*".repeat(contact.length - 2))
        Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), contact) -> {
            val indexOfArroba = contact.indexOf('@')
            val maskedLength = (indexOfArroba - 3).coerceAtLeast(0)
            contact.replaceRange(0, maskedLength, "*".repeat(maskedLength))
        }
        else -> contact.replaceRange(0, contact.length - 3, "*".repeat(contact.length - 3))
    }

    /**
     * Expects the error body to be a JSON object with a string "message". A missing body or any
     * other shape falls back to ERROR_MESSAGE.
     */
    private fun serverMessage(httpException: HttpException): String =
        runCatching {
            JSONObject(httpException.response()!!.errorBody()!!.string()).getString("message")
        }.getOrDefault(ERROR_MESSAGE)

    /**
     * An HTTP 500 takes the server's "message", any other HTTP status gets the fixed
     * ERROR_MESSAGE, and non-HTTP exceptions are passed on through Resource.c. loadAntivirus and
     * the SVAI2 retry in request2FA both use it.
     */
    private fun <T> handleFailure(
        exception: Exception,
        outputFlow: MutableStateFlow<Resource<T>>
    ) {
        if (exception is HttpException) {
            if (exception.code() == 500) {
                outputFlow.value = Resource.a(serverMessage(exception))
            } else {
                outputFlow.value = Resource.a(ERROR_MESSAGE)
            }
        } else {
            outputFlow.value = Resource.c(exception)
        }
    }

    private val mutableAntivirus = MutableStateFlow<Resource<GetAntivirusBean>>(Resource.e())
    val antivirus: StateFlow<Resource<GetAntivirusBean>> = mutableAntivirus

    /**
     * The flow goes through Resource.f() while the repository call runs, then holds the success or
     * failure value until it is reset.
     */
    fun loadAntivirus() {
        viewModelScope.launch {
            mutableAntivirus.value = Resource.f()
            try {
                val antivirusResponse = repository.v()
                mutableAntivirus.value = Resource.success(antivirusResponse)
            } catch (exception: Exception) {
                handleFailure(exception, mutableAntivirus)
            }
            // Suspends only while nobody collects the flow, so a result set with no screen
            // attached stays until one subscribes.
            mutableAntivirus.subscriptionCount.first { it > 0 }
            mutableAntivirus.value = Resource.e()
        }
    }

    fun request2FA(product: String) {
        viewModelScope.launch {
            mutableCode2FA.value = Resource.f()
            try {
                // When repository.y() returns false, no success is set, and the flow goes from
                // Resource.f() straight to the reset.
                if (repository.y()) {
                    val c2FA = repository.u(product)
                    mutableCode2FA.value = Resource.success(c2FA)
                }
            } catch (exception: Exception) {
                if (exception is McAfeeFinancialValidationsException) {
                    // For SVAI2, financial validation code 2003 leads to a second request.
                    if (product == "SVAI2") {
                        if (exception.code == 2003) {
                            try {
                                // The retry is not retried again. Its failures go through
                                // handleFailure, so a second financial exception becomes
                                // Resource.c rather than a "Financial:" message.
                                val c2FA = repository.u(product)
                                mutableCode2FA.value = Resource.success(c2FA)
                            } catch (ex2: Exception) {
                                handleFailure(ex2, mutableCode2FA)
                            }
                        } else {
                            // Packs code and message into one string, e.g. code 2005 with message
                            // "x" gives "Financial:2005,x".
                            mutableCode2FA.value =
                                Resource.a("Financial:${exception.code},${exception.messageToShow}")
                        }
                    } else {
                        // Every product other than SVAI2 gets this string for any financial code,
                        // including 2003.
                        mutableCode2FA.value =
                            Resource.a("Financial:${exception.code},${exception.messageToShow}")
                    }
                } else if (exception is com.microsoft.clarity.sc.d) {
                    mutableCode2FA.value = Resource.a(ERROR_MESSAGE)
                } else if (exception is HttpException) {
                    if (exception.code() == 500) {
                        mutableCode2FA.value = Resource.a(serverMessage(exception))
                    } else {
                        mutableCode2FA.value = Resource.a(ERROR_MESSAGE)
                    }
                } else {
                    mutableCode2FA.value = Resource.c(exception)
                }
            }
            // Runs after both the success and the failure paths, so every published result is
            // followed by the flow's initial value once a screen collects.
            mutableCode2FA.subscriptionCount.first { it > 0 }
            mutableCode2FA.value = Resource.e()
        }
    }

    /**
     * Reads phone from the object repository.f() returns on each call, so nothing is cached here.
     */
    fun getPhone5() = repository.f().phone

    private val mutableEligibility = MutableStateFlow<Resource<Boolean>>(Resource.e())
    val eligibility: StateFlow<Resource<Boolean>> = mutableEligibility

    /**
     * Always passes 0 to repository.h.
     */
    fun getPhones(): List<PhoneBean> = repository.h(0)

    fun selectPhone(phone: PhoneBean?) {
        repository.s(phone)
    }

    fun sendCode(sendTo: String?) {
        sendCodeWith(sendTo, null)
    }

    fun sendCodeWith(sendTo: String?, newEmail: String?) {
        // sendTo must not be null, because !! throws NullPointerException. sendCode passes null
        // for newEmail.
        repository.t(sendTo!!, newEmail)
    }

    /**
     * Null when repository.n() or f.a yields null. Otherwise the f.a result is masked before
     * display.
     */
    val maskedPhone: String?
        get() = repository.n()?.let { f.a(it) }?.let { maskPhoneOrEmail(it) }

    /**
     * Exact, case-sensitive comparison of the converted activationType with "C".
     */
    val isActivationTypeC: Boolean
        get() = com.microsoft.clarity.yb.f.c(repository.f().activationType) == "C"

    companion object {
        /**
         * Fixed user-facing communication-error text, used whenever no server message is taken.
         */
        private const val ERROR_MESSAGE =
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."

        /**
         * Returns the single shared Factory instance, not a new factory.
         */
        fun provideFactory(): ViewModelProvider.Factory = Factory

        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // error() throws IllegalStateException when the creation extras carry no
                // application.
                val application = extras[APPLICATION_KEY] ?: error("Required value was null.")
                val mcAfeeRepository = McAfeeRepository(application.applicationContext)
                // modelClass is not checked, so this factory only ever builds
                // McAfeeConfirmViewModel.
                return McAfeeConfirmViewModel(mcAfeeRepository) as T
            }
        }
    }
}
