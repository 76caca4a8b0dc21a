/*
 * Holds the state of the sign-up phone validation requests. Each public request method launches a
 * coroutine in viewModelScope, calls the repository, and publishes a.inProgress() and then a
 * success or failure value on its own MutableStateFlow, which is exposed read-only. The five flows
 * are independent, so requests of different kinds can run at once, while repeated calls to one
 * method write to the same flow. When the repository class's nested b exception is caught, the
 * code parses its message as JSON to get a text and an optional codigo. After publishing a result,
 * each coroutine waits for a collector and then resets its flow to a.idle().
 */
package com.brisarix.telmex.ui.newSignUp.fragments.numberTelmexValidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.newSignIn.AccountCUCInfoBean
import com.brisarix.telmex.model.newSignIn.ValidationPhoneResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Every request method below calls only this repository; the companion factory builds it from the
 * application context.
 */
class ValidateTelmexPhoneViewModel(val repository: com.microsoft.clarity.ed.a) : ViewModel() {


    companion object {
        /**
         * The unchecked cast is suppressed because create always builds a
         * ValidateTelmexPhoneViewModel, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        private val FACTORY = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // checkNotNull throws IllegalStateException when the CreationExtras passed by the
                // provider hold no Application.
                val application =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return ValidateTelmexPhoneViewModel(
                    repository = com.microsoft.clarity.ed.a(
                        application.applicationContext
                    )
                ) as T
            }

        }

        /**
         * getFactory(), factory(), factory and Factory all return this one FACTORY object.
         */
        fun getFactory() = FACTORY

        // Other names the screens use for the same factory.
        fun factory(): ViewModelProvider.Factory = FACTORY
        /**
         * The JvmName is needed because the default JVM getters of both properties would be named
         * getFactory(), which clashes with the function above.
         */
        @get:JvmName("getFactoryProperty")
        val factory: ViewModelProvider.Factory get() = FACTORY
        @get:JvmName("getUpperCaseFactory")
        val Factory: ViewModelProvider.Factory get() = FACTORY
    }

    // The phone screen's names for these states and requests.
    val validatePhoneResult: StateFlow<a<ValidationPhoneResponseBean>> get() = validatePhone
    /**
     * These are getters, not initializers, so they read the flows at access time. A plain
     * initializer here would run before validatePhone and evaluateToken are assigned below and
     * would capture null.
     */
    val evaluateTokenResult: StateFlow<a<EvaluateTokenBean?>> get() = evaluateToken
    fun fetchAccountInfo(phone: String, email: String) = getAccountInfo(phone, email)
    fun fetchDataCuc(phone: String) = getDataCUC(phone)

    /**
     * Each flow starts at a.idle() and returns to it after a result has been collected, except for
     * the early returns in validatePhoneAndBlackList.
     */
    private val _accountInfo = MutableStateFlow<a<BaseSuccessResponseBeanSignUp>>(a.idle())
    val accountInfo: StateFlow<a<BaseSuccessResponseBeanSignUp>> = _accountInfo

    private val _validatePhone = MutableStateFlow<a<ValidationPhoneResponseBean>>(a.idle())
    val validatePhone: StateFlow<a<ValidationPhoneResponseBean>> = _validatePhone

    private val _accountCuc = MutableStateFlow<a<AccountCUCInfoBean>>(a.idle())
    val accountCuc: StateFlow<a<AccountCUCInfoBean>> = _accountCuc

    private val _evaluateToken = MutableStateFlow<a<EvaluateTokenBean?>>(a.idle())
    val evaluateToken: StateFlow<a<EvaluateTokenBean?>> = _evaluateToken

    private val _blacklist = MutableStateFlow<a<BaseSuccessResponseBeanSignUp?>>(a.idle())
    val blacklist: StateFlow<a<BaseSuccessResponseBeanSignUp?>> = _blacklist

    fun evaluateTokenRecaptcha(token:String, siteKey:String, expectedAction:String){
        viewModelScope.launch {
            _evaluateToken.value = a.inProgress()
            try {
                val response = repository.u(token, siteKey, expectedAction)
                _evaluateToken.value = a.success(response)
            } catch (e: Exception) {
                // The error body is read only for HTTP 500. Its message field becomes the failure
                // text, with each literal /n turned into a line break, so Hola/nMundo becomes two
                // lines. Other HTTP codes get the fixed communication-error text, and exceptions
                // that are not HTTP errors are passed to a.failure as the exception itself.
                if (e is HttpException){
                    if (e.code() == 500){
                        // Any failure while reading or parsing the body, such as a missing body or
                        // a body without a message key, falls back to the same fixed text.
                        val message = try {
                            val errorGson = e.response()?.errorBody()?.string()
                            val json = JSONObject(errorGson ?: "")
                            f.b(json.getString("message")).replace("/n", "\n")
                        } catch (ex: Exception) {
                            "\u00a1Lo sentimos! Hubo un problema de comunicaci\u00f3n. Por favor int\u00e9ntalo m\u00e1s tarde."
                        }
                        _evaluateToken.value = a.failure(message)
                    } else {
                        _evaluateToken.value = a.failure("\u00a1Lo sentimos! Hubo un problema de comunicaci\u00f3n. Por favor int\u00e9ntalo m\u00e1s tarde.")
                    }

                } else {
                    _evaluateToken.value = a.failure(e)
                }
            }
            // The flow goes back to a.idle() once a screen collects the result.
            _evaluateToken.subscriptionCount.first { it > 0 }
            _evaluateToken.value = a.idle()
        }
    }

    fun getAccountInfo(phone: String, email: String) {
        viewModelScope.launch {
            _accountInfo.value = a.inProgress()
            try {
                val response = repository.w(phone, email)
                _accountInfo.value = a.success(response)
            } catch (e: Exception) {
                // Unlike the other methods, this one takes its failure text from the JSON message
                // key, not from descripcion.
                if (e is com.microsoft.clarity.ed.a.b) {
                    val json = JSONObject(e.message)
                    val message = f.b(json.getString("message")).replace("/n", "\n")
                    // When codigo is present, the screen gets both the text and the code; for
                    // example, codigo 06 yields failureWithCode(message, "06"). Without codigo,
                    // only the text is sent.
                    if (json.has("codigo")) {
                        _accountInfo.value = a.failureWithCode(
                            message,
                            f.b(json.getString("codigo")),
                        )
                    } else {
                        _accountInfo.value = a.failure(message)
                    }
                } else {
                    _accountInfo.value = a.failure(e)
                }
            }
            // first suspends until subscriptionCount is above zero. If a collector is already
            // attached, it returns at once. If none ever attaches, the coroutine stays suspended
            // until viewModelScope is cancelled.
            _accountInfo.subscriptionCount.first { it > 0 }
            _accountInfo.value = a.idle()
        }
    }

    fun getDataCUC(phone: String) {
        viewModelScope.launch {
            _accountCuc.value = a.inProgress()
            try {
                val response = repository.v(phone)
                val cucPhone = f.b(response.mobile)
                val email = f.b(response.email)
                // The method picks one of four branches, depending on whether f.b(response.mobile)
                // and f.b(response.email) are empty. Every success branch publishes the response
                // from v itself.
                if (cucPhone.isNotEmpty() && email.isNotEmpty()){
                    repository.B(f.b(phone), cucPhone)
                    repository.A(phone, cucPhone, email)
                    // In this branch, B and A have already run before w is checked, so they are
                    // called even when the result is ACCOUNT_ALREADY_REGISTERED. w is called with
                    // "" and the email.
                    val result = repository.w("",email)
                    if (result.code == "00"){
                        // The CAMPO_DINAMICO token in the description is replaced with correo, and
                        // the code is the fixed string ACCOUNT_ALREADY_REGISTERED rather than
                        // result.code.
                        _accountCuc.value = a.failureWithCode(f.b(result.description).replace("/n", "\n").replace("CAMPO_DINAMICO","correo"), "ACCOUNT_ALREADY_REGISTERED")
                    } else {
                        _accountCuc.value = a.success(response)
                    }
                } else if (cucPhone.isEmpty() && email.isNotEmpty()) {
                    // In the email-only branch, A runs only after w returns a code other than 00.
                    // A 00 result is reported with its own code 00 and without the CAMPO_DINAMICO
                    // replacement.
                    val result = repository.w("",email)
                    if (result.code == "00"){
                        _accountCuc.value = a.failureWithCode(f.b(result.description).replace("/n", "\n"), result.code)
                    } else {
                        repository.A(phone,"", email)
                        _accountCuc.value = a.success(response)
                    }
                } else if (cucPhone.isNotEmpty() && email.isEmpty()) {
                    // In the mobile-only branch, B and then A run with an empty email, and w is
                    // not called.
                    repository.B(f.b(phone), cucPhone)
                    repository.A(phone,cucPhone, "")
                    _accountCuc.value = a.success(response)
                } else{
                    // When both values are empty, no repository call is made beyond v.
                    _accountCuc.value = a.success(response)
                }

            } catch (e: Exception) {
                if (e is com.microsoft.clarity.ed.a.b) {
                    val json = JSONObject(e.message)
                    val description = f.b(json.getString("descripcion")).replace("/n", "\n")
                    if (json.has("codigo")) {
                        _accountCuc.value = a.failureWithCode(
                            description,
                            f.b(json.getString("codigo")),
                        )
                    } else {
                        _accountCuc.value = a.failure(description)
                    }
                } else {
                    _accountCuc.value = a.failure(e)
                }
            }
            _accountCuc.subscriptionCount.first { it > 0 }
            _accountCuc.value = a.idle()
        }
    }

    fun validatePhone(phone: String) {
        viewModelScope.launch {
            _validatePhone.value = a.inProgress()
            try {
                val response = repository.C(phone)
                // A runs only after C succeeds, with phone as both its first and second argument.
                // An exception from either call lands in the catch below, so a failing A turns a
                // successful C into a failure.
                repository.A(phone, phone, "")
                _validatePhone.value = a.success(response)
            } catch (e: Exception) {
                if (e is com.microsoft.clarity.ed.a.b) {
                    val json = JSONObject(e.message)
                    val description = f.b(json.getString("descripcion")).replace("/n", "\n")
                    if (json.has("codigo")) {
                        _validatePhone.value = a.failureWithCode(
                            description,
                            f.b(json.getString("codigo")),
                        )
                    } else {
                        _validatePhone.value = a.failure(description)
                    }
                } else {
                    _validatePhone.value = a.failure(e)
                }
            }
            _validatePhone.subscriptionCount.first { it > 0 }
            _validatePhone.value = a.idle()
        }
    }

    fun validatePhoneAndBlackList(phoneTelmex: String, mobile:String, email:String, checkAccount:Boolean, checkPhone:Boolean) {
        viewModelScope.launch {
            _blacklist.value = a.inProgress()
            try {
                // The calls run in a fixed order and stop at the first failure: A always runs, B
                // only when checkPhone is true, and w only when checkAccount is true. The success
                // value is A's response, not w's.
                val blacklistResponse = try {
                    repository.A(phoneTelmex, mobile, email)
                } catch (e: Exception) {
                    if (e is com.microsoft.clarity.ed.a.b) {
                        val json = JSONObject(e.message)
                        val description = json.getString("descripcion")
                        val message = f.b(description).replace("/n", "\n")
                        // json["codigo"] is read with toString, so a numeric 5 and a string "05"
                        // both match below. The coded failures carry description as it was read,
                        // while the plain failure uses the /n-replaced message.
                        val code = f.b(json["codigo"].toString())
                        when (code) {
                            "1", "01", "5", "05" -> _blacklist.value = a.failureWithCode(description, "EMAIL_BLACKLISTED")
                            "6", "06" -> _blacklist.value = a.failureWithCode(description, "PHONE_BLACKLISTED")
                            else -> _blacklist.value = a.failure(message)
                        }
                    } else {
                        _blacklist.value = a.failure(e)
                    }
                    // The failure state is kept; the flow is not reset to idle
                    return@launch
                }
                if (checkPhone){
                    try {
                        repository.B(f.b(phoneTelmex), f.b(mobile))
                    } catch (e: Exception) {
                        if (e is com.microsoft.clarity.ed.a.b) {
                            val json = JSONObject(e.message)
                            val description = json.getString("descripcion")
                            val message = f.b(description).replace("/n", "\n")
                            val code = f.b(json["codigo"].toString())
                            // Only code 1 or 01 is mapped, to PHONE_IN_3_ACCOUNTS. Both arguments
                            // to B pass through f.b first.
                            if (code == "01" || code == "1") {
                                _blacklist.value = a.failureWithCode(description, "PHONE_IN_3_ACCOUNTS")
                            } else {
                                _blacklist.value = a.failure(message)
                            }
                        } else {
                            _blacklist.value = a.failure(e)
                        }
                        // The failure state is kept; the flow is not reset to idle
                        return@launch
                    }
                }
                if (checkAccount){
                    val result = repository.w("",email)
                    // A 00 code from w gives the failure ACCOUNT_ALREADY_REGISTERED; any other
                    // code gives success with A's response.
                    if (result.code == "00"){
                        _blacklist.value = a.failureWithCode(f.b(result.description), "ACCOUNT_ALREADY_REGISTERED")
                    } else {
                        _blacklist.value = a.success(blacklistResponse)
                    }
                } else {
                    _blacklist.value = a.success(blacklistResponse)
                }
            } catch (e: Exception) {
                // The outer catch handles exceptions the inner blocks do not catch, such as one
                // thrown by w, or one thrown while an inner catch parses JSON.
                if (e is com.microsoft.clarity.ed.a.b) {
                    val json = JSONObject(e.message)
                    val description = f.b(json.getString("descripcion")).replace("/n", "\n")
                    if (json.has("codigo")) {
                        _blacklist.value = a.failureWithCode(
                            description,
                            f.b(json.getString("codigo")),
                        )
                    } else {
                        _blacklist.value = a.failure(description)
                    }
                } else {
                    _blacklist.value = a.failure(e)
                }
            }
            _blacklist.subscriptionCount.first { it > 0 }
            _blacklist.value = a.idle()
        }
    }

}
