/*
 * Runs four independent remote operations for a payment screen and publishes each one's progress
 * through its own read-only StateFlow. Each public operation launches a coroutine in
 * viewModelScope and sets its flow to a.f(). It then calls one repository method and stores either
 * a.success(result) or an error value built from the failure. Finally it waits for a collector and
 * resets the flow to a.e(). The repository is the only shared state, and the companion factory
 * builds an instance from the Application found in CreationExtras.
 */
package com.brisarix.telmex.ui.paymentFlow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.model.newPayment.ClaroPayResponseBean
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.model.newPayment.NewPaymentURLBean
import com.brisarix.telmex.model.newPayment.QRCodiBean
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The repository is public and shared by all four operations; its r() result picks the "business"
 * or "home" argument for the balance and payment-link calls.
 */
class NewPaymentViewModel(
    val repository: com.microsoft.clarity.lc.a
) : ViewModel() {

    /**
     * Each backing MutableStateFlow starts at a.e() and is written only inside this class; the
     * public val exposes the same object typed as StateFlow, so collectors can read but not
     * assign.
     */
    private val balanceState = MutableStateFlow<a<NewBalanceBean>>(a.e())
    val balanceFlow: StateFlow<a<NewBalanceBean>> = balanceState

    private val paymentUrlState = MutableStateFlow<a<NewPaymentURLBean>>(a.e())
    val paymentUrlFlow: StateFlow<a<NewPaymentURLBean>> = paymentUrlState

    private val claroPayState = MutableStateFlow<a<ClaroPayResponseBean>>(a.e())
    val claroPayFlow: StateFlow<a<ClaroPayResponseBean>> = claroPayState

    private val qrCodiState = MutableStateFlow<a<QRCodiBean>>(a.e())
    val qrCodiFlow: StateFlow<a<QRCodiBean>> = qrCodiState

    /**
     * Both getters call the repository directly on the caller's thread, unlike the operations
     * below, which run in coroutines.
     */
    fun getRepositoryId(): String = repository.i()
    fun getStoredBalance(): NewBalanceBean = repository.m()

    fun getBalance(phone: String) {
        viewModelScope.launch {
            // This is set before the request, so collectors hold a.f() while the call is in
            // flight; calling again while a request is pending starts a second coroutine that
            // writes to the same flow.
            balanceState.value = a.f()
            try {
                // repository.r() true sends "business", false sends "home".
                val result = repository.u(
                    phone,
                    if (repository.r()) "business" else "home")
                balanceState.value = a.success(result)
            } catch (e: Exception) {

                // Only HTTP 500 responses have their body parsed; any other status gets the fixed
                // Spanish message, and any non-HTTP exception is passed whole to a.c.
                if (e is HttpException) {

                    if (e.code() == 500) {
                        try {
                        // The two !! throw if the response or its error body is null, and string()
                        // consumes the body; such failures, like a JSONException from bad JSON,
                        // fall to the catch below and give the generic message.
                        val errorStr = e.response()!!.errorBody()!!.string()

                        val jsonObj = JSONObject(errorStr)
                        // getString throws when "message" is absent, which also ends in the
                        // generic message. Example: {"message":"Saldo/ninsuficiente","code":"E12"}
                        // gives a.d("Saldo\ninsuficiente", "E12"); the same body without "code"
                        // gives a.a("Saldo\ninsuficiente").
                        val errorMessage = jsonObj.getString("message")
                        // The service sends line breaks as a literal "/n"
                        val fixedMessage = errorMessage.replace("/n", "\n")

                        if (jsonObj.has("code")) {
                            balanceState.value = a.d(fixedMessage, jsonObj.getString("code"))
                        } else if (jsonObj.has("message")) {
                            balanceState.value = a.a(fixedMessage)
                        } else {
                            balanceState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                        } catch (ex: Exception) {
                            balanceState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        balanceState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    balanceState.value = a.c(e)
                }
            }
            // This suspends until at least one collector is subscribed, then puts the flow back to
            // its starting a.e() value; if a collector is already present, it completes at once.
            balanceState.subscriptionCount.first { it > 0 }
            balanceState.value = a.e()
        }
    }

    /**
     * Follows the same sequence as getBalance, passing newBalanceBean through unchanged plus the
     * "business" or "home" choice from repository.r().
     */
    fun getPaymentURL(amount: String, phone: String, newBalanceBean: NewBalanceBean) {
        viewModelScope.launch {
            paymentUrlState.value = a.f()
            try {
                val result = repository.v(
                    amount,
                    phone,
                    newBalanceBean,
                    if (repository.r()) "business" else "home"
                )
                paymentUrlState.value = a.success(result)
            } catch (e: Exception) {
                // The error mapping matches getBalance: a parsed 500 body, the generic message for
                // other statuses, and a.c(e) for non-HTTP exceptions.
                if (e is HttpException) {

                    if (e.code() == 500) {
                        try {
                        val errorStr = e.response()!!.errorBody()!!.string()

                        val jsonObj = JSONObject(errorStr)
                        val errorMessage = jsonObj.getString("message")
                        // The service sends line breaks as a literal "/n"
                        val fixedMessage = errorMessage.replace("/n", "\n")

                        if (jsonObj.has("code")) {
                            paymentUrlState.value = a.d(fixedMessage, jsonObj.getString("code"))
                        } else if (jsonObj.has("message")) {
                            paymentUrlState.value = a.a(fixedMessage)
                        } else {
                            paymentUrlState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                        } catch (ex: Exception) {
                            paymentUrlState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        paymentUrlState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    paymentUrlState.value = a.c(e)
                }
            }
            // The flow resets to a.e() only after a collector exists, as in getBalance.
            paymentUrlState.subscriptionCount.first { it > 0 }
            paymentUrlState.value = a.e()
        }
    }

    /**
     * Unlike the two calls above, this sends no "business" or "home" argument; the state sequence
     * and error mapping are otherwise the same.
     */
    fun payWithClaroPay(code: String, amount: String, phoneToPay: String) {
        viewModelScope.launch {
            claroPayState.value = a.f()
            try {
                val response = repository.w(code, amount, phoneToPay)
                claroPayState.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {

                    if (e.code() == 500) {
                        try {
                        val errorStr = e.response()!!.errorBody()!!.string()

                        val jsonObj = JSONObject(errorStr)
                        val errorMessage = jsonObj.getString("message")
                        // The service sends line breaks as a literal "/n"
                        val fixedMessage = errorMessage.replace("/n", "\n")

                        if (jsonObj.has("code")) {
                            claroPayState.value = a.d(fixedMessage, jsonObj.getString("code"))
                        } else if (jsonObj.has("message")) {
                            claroPayState.value = a.a(fixedMessage)
                        } else {
                            claroPayState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                        } catch (ex: Exception) {
                            claroPayState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }

                    } else {
                        claroPayState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    claroPayState.value = a.c(e)
                }
            }
            claroPayState.subscriptionCount.first { it > 0 }
            claroPayState.value = a.e()
        }
    }

    /**
     * Same sequence as the other operations, except that the final branch does not use a.c(e).
     */
    fun payWithCodi(telephone: String, amount: String) {
        viewModelScope.launch {
            qrCodiState.value = a.f()
            try {
                val response = repository.x(telephone, amount)
                qrCodiState.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {

                    if (e.code() == 500) {
                        // As in the other calls, any failure while reading or parsing the error
                        // body is caught here and shown as the generic message.
                        try {
                            val errorStr = e.response()!!.errorBody()!!.string()

                            val jsonObj = JSONObject(errorStr)
                            val errorMessage = jsonObj.getString("message")
                            // The service sends line breaks as a literal "/n"
                            val fixedMessage = errorMessage.replace("/n", "\n")

                            if (jsonObj.has("code")) {
                                qrCodiState.value = a.d(fixedMessage, jsonObj.getString("code"))
                            } else if (jsonObj.has("message")) {
                                qrCodiState.value = a.a(fixedMessage)
                            } else {
                                qrCodiState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                            }

                        } catch (ex: Exception) {
                            qrCodiState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    } else {
                        qrCodiState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    // Non-HTTP exceptions get the generic message here instead of being wrapped
                    // with a.c(e), so collectors of this flow never receive the exception itself.
                    qrCodiState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }
            // The QR flow resets to a.e() once a collector is subscribed, as in the other
            // operations.
            qrCodiState.subscriptionCount.first { it > 0 }
            qrCodiState.value = a.e()
        }
    }

    companion object {
        /**
         * The factory is passed to ViewModelProvider; it builds a new repository from the
         * application context each time it creates a view model.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no Application,
                // for example when the provider supplies no default CreationExtras.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val repository = com.microsoft.clarity.lc.a(application.applicationContext)
                // The requested modelClass is not checked; the cast always returns a
                // NewPaymentViewModel.
                return NewPaymentViewModel(repository) as T
            }
        }
    }
}
