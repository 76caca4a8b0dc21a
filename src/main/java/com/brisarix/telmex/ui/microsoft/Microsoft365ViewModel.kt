/*
 * Holds the state of a Microsoft 365 license purchase. Callers fill productSummaries and, for a
 * new account, the client data and email, then call call2FA to request a confirmation code and
 * hire to place the order with that code. Both calls run in viewModelScope and publish a.f() while
 * working. Each then publishes a success or error value, call2FA on actionState and hire on
 * hireState. After an error from call2FA, and after any outcome of hire, the flow waits for a
 * collector and then goes back to a.e(). The upgrade flag decides whether hire sends client data
 * and which operation name getNewOperation reports.
 */
package com.brisarix.telmex.ui.microsoft

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.yb.g0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class Microsoft365ViewModel(
    val repository: g0
) : ViewModel() {

    //Display elements
    val productSummaries = mutableListOf<MicrosoftProductSummary>()
    val selectedProducts = mutableSetOf<MicrosoftProductSummary>()

    //Action elements
    private val mutableActionState = MutableStateFlow<a<Any>>(a.e())
    val actionState: StateFlow<a<Any>> = mutableActionState

    //Message elements
    private val mutableMessage = MutableStateFlow<a<String>>(a.e())
    private val message: StateFlow<a<String>> = mutableMessage

    //util
    private val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading

    fun getMessage() = message.value.f

    // Holds the state if is gonna be an upgrade
    var upgrade = false

    fun getRegion() = repository.w()
    fun getPhone8() = repository.f().phone
    /**
     * The same upgrade flag also makes hire leave out the client data, so the operation name and
     * the order body stay consistent.
     */
    fun getNewOperation() = if (upgrade) "generateOrUpgrade" else "create"

    // Customer Data
    private var clientData: NewClientData? = null

    /**
     * Kept until replaced and read only by hire, which turns it into the client JSON when upgrade
     * is false.
     */
    fun setClientData(clientData: NewClientData?) {
        this.clientData = clientData
    }

    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }

    private var arvicEmail: String? = null

    /**
     * Passed unchanged to the order call in hire, and null is allowed.
     */
    fun setEmail(email: String?) {
        arvicEmail = email
    }

    fun toMicrosoftProducts(products: List<MicrosoftProductSummary>): List<MicrosoftProduct> {
        return repository.x(products)
    }

    fun getMicrosoftProducts(): List<MicrosoftProduct> {
        return repository.x(productSummaries)
    }

    fun call2FA() {

        // Only the first summary's key picks the name, and a key other than the three listed gives
        // an empty name. An empty list throws NoSuchElementException here, before the coroutine
        // starts.
        val productName = when (productSummaries.first().key) {
            "M365_NB" -> "Negocio Básico"
            "M365_NE" -> "Negocio Estándar"
            "M365_NP" -> "Negocio Premium"
            else -> ""
        }

        viewModelScope.launch {
            mutableActionState.value = a.f()
            try {
                val response = repository.u(productName)
                mutableActionState.value = a.success(response)
            } catch (e: Exception) {
                if (e is HttpException) {
                    // Any other HTTP status gets the generic message, and its body is never read.
                    if (e.code() == 500) {
                        // Only a 500 response has its error body read; a body that is not JSON or
                        // has no "message" field gets the generic message.
                        val json = runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()) }.getOrNull()
                        val errorMsg = json?.takeIf { it.has("message") }?.let { f.b(it.getString("message")).replace("/n", "\n") }

                        // For example, {"message":"X","code":"7"} gives a.d with both values,
                        // {"message":"X"} gives a.a with the message, and {} or a non-JSON body
                        // gives the generic text.
                        if (json != null && errorMsg != null && json.has("code")) {
                            mutableActionState.value = a.d(errorMsg, json.getString("code"))
                        } else if (errorMsg != null) {
                            mutableActionState.value = a.a(errorMsg)
                        } else {
                            mutableActionState.value =
                                a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    } else
                        mutableActionState.value =
                            a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                } else {
                    // Failures other than HttpException are passed whole to a.c.
                    mutableActionState.value = a.c(e)
                }
                // Each failure path ends here, so the error value is replaced by a.e() once a
                // screen collects it.
                mutableActionState.subscriptionCount.first { it > 0 }
                mutableActionState.value = a.e()
            }
        }
    }

    private val mutableHireState = MutableStateFlow<a<Any>>(a.e())
    /** The state of the order that [hire] places. */
    val hireState: StateFlow<a<Any>> = mutableHireState

    /**
     * Places the order confirmed by the 2FA [code]: a new account with the client's data and the
     * chosen licenses, or (upgrade) the licenses added to the account's subscription. The order's
     * id becomes the message that the confirmation hands to the order-status worker.
     */
    fun hire(code: String) {
        // Client data is sent only for a new account: when upgrade is true or no data was set,
        // client is null.
        val client = clientData?.takeIf { !upgrade }?.let { data ->
            com.google.gson.JsonObject().apply {
                addProperty("name", data.name)
                addProperty("lastName", data.firstLastName)
                addProperty("secondLastName", data.secondLastName)
                addProperty("mobilePhone", data.mobilePhone)
                addProperty("email", data.email)
                addProperty("zipCode", data.zipCode)
                addProperty("username", data.username)
                addProperty("password", data.password)
            }
        }
        viewModelScope.launch {
            mutableHireState.value = a.f()
            // The value of the try expression, whether success or error, becomes the hire state in
            // a single assignment.
            mutableHireState.value = try {
                // A null description yields an empty order id. The same id is also put on the
                // message flow that getMessage reads.
                val orderId = repository.order(code, productSummaries, client, arvicEmail).description.orEmpty()
                mutableMessage.value = a.success(orderId)
                a.success(orderId)
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string().orEmpty()
                // Unlike call2FA, every HTTP status has its body parsed here. A body that is not
                // JSON or lacks "message" falls back to the generic text.
                a.a(runCatching { f.b(JSONObject(body).getString("message")) }
                    .getOrDefault("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."))
            } catch (e: Exception) {
                a.c(e)
            }
            // Success and errors alike reach this point, so hireState returns to a.e() once
            // something collects it. Until then the coroutine stays suspended.
            mutableHireState.subscriptionCount.first { it > 0 }
            mutableHireState.value = a.e()
        }
    }

    companion object {
        private val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

                // Get the Application object from extras
                val application =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                // checkNotNull above throws IllegalStateException when the extras carry no
                // Application. Each view model gets its own g0, built from the application
                // context.
                val repository = g0(application.applicationContext)
                return Microsoft365ViewModel(repository) as T
            }
        }

        /**
         * Returns the same factory instance on every call.
         */
        fun getFactory(): ViewModelProvider.Factory {
            return factory
        }
    }

    data class NewClientData(
        val name: String,
        val firstLastName: String,
        val secondLastName: String,
        val mobilePhone: String,
        val email: String,
        val zipCode: String,
        val username: String,
        val password: String
    )

}
