package com.microsoft.clarity.wh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.data.PaymentOutsideRepository
import com.brisarix.telmex.model.paymentOutside.BalanceOutsideResponseBean
import com.brisarix.telmex.model.paymentOutside.UrlToPaymentOutsideResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import com.microsoft.clarity.sj.a as Resource

/**
 * View model (shortened name) of paying a line without logging in, shared by the capture screen
 * and the amount screen: the reCAPTCHA check ([k], result in [n]), the balance of the line ([l],
 * result in [q]) and the card payment page for an amount ([m], result in [p]).
 *
 * Each request sets its flow to loading, then to the result, then back to idle, so a screen that
 * starts collecting again does not act on an old result. A reply whose code is not "00" is a
 * failure carrying the backend's description and code.
 */
class a(private val repository: PaymentOutsideRepository) : ViewModel() {

    private val captchaState = MutableStateFlow<Resource<EvaluateTokenBean>>(Resource.e())
    private val balanceState = MutableStateFlow<Resource<BalanceOutsideResponseBean>>(Resource.e())
    private val paymentUrlState = MutableStateFlow<Resource<UrlToPaymentOutsideResponseBean>>(Resource.e())

    /** The state of the reCAPTCHA check. */
    fun n(): StateFlow<Resource<EvaluateTokenBean>> = captchaState

    /** The state of the balance lookup. */
    fun q(): StateFlow<Resource<BalanceOutsideResponseBean>> = balanceState

    /** The state of the card payment page request. */
    fun p(): StateFlow<Resource<UrlToPaymentOutsideResponseBean>> = paymentUrlState

    /** Checks the reCAPTCHA token issued for [expectedAction]. */
    fun k(token: String, siteKey: String, expectedAction: String) {
        launchRequest(captchaState) { Resource.success(repository.evaluateToken(token, siteKey, expectedAction)) }
    }

    /** Looks up the balance of the line. */
    fun l(phone: String) {
        launchRequest(balanceState) {
            val reply = repository.getBalance(phone)
            if (reply.code == SUCCESS) Resource.success(reply) else Resource.d(reply.description, reply.code)
        }
    }

    /** Asks for the card payment page of [amount] for the line; the receipt goes to [email]. */
    fun m(phone: String, email: String, amount: String) {
        launchRequest(paymentUrlState) {
            val reply = repository.getPaymentUrl(phone, email, amount)
            if (reply.code == SUCCESS) Resource.success(reply) else Resource.d(reply.description, reply.code)
        }
    }

    private fun <T> launchRequest(state: MutableStateFlow<Resource<T>>, request: suspend () -> Resource<T>) {
        viewModelScope.launch {
            state.value = Resource.f()
            state.value = try {
                request()
            } catch (e: HttpException) {
                failureOf(e)
            } catch (e: Exception) {
                Resource.a(GENERIC_ERROR)
            }
            state.subscriptionCount.first { it > 0 }
            state.value = Resource.e()
        }
    }

    /** An HTTP 500 carries a JSON body with "message" and maybe "code"; any other is the generic error. */
    private fun <T> failureOf(e: HttpException): Resource<T> {
        if (e.code() != 500) return Resource.a(GENERIC_ERROR)
        return try {
            val json = JSONObject(e.response()?.errorBody()?.string() ?: "")
            val message = json.optString("message", json.optString("description", GENERIC_ERROR))
            if (json.has("code")) Resource.d(message, json.getString("code")) else Resource.a(message)
        } catch (parse: Exception) {
            Resource.a(GENERIC_ERROR)
        }
    }

    /** Builds the view model (the screens ask for it through `a.k.a()`). */
    companion object k {
        private const val SUCCESS = "00"
        private const val GENERIC_ERROR =
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."

        fun a(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                com.microsoft.clarity.wh.a(PaymentOutsideRepository()) as T
        }
    }
}
