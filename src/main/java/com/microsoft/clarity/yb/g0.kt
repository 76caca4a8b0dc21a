package com.microsoft.clarity.yb

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.data.server.interfaces.IAuthentication
import com.brisarix.telmex.data.server.interfaces.IMicrosoft
import com.brisarix.telmex.model.microsoft.MicrosoftFinancialValidationsException
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.brisarix.telmex.model.microsoft.OperationResultBean
import com.brisarix.telmex.model.microsoft.subscriptionlist.SubscriptionListBean
import com.brisarix.telmex.model.sso.Code2FaBean
import com.brisarix.telmex.model.sso.UserBean
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telmex.mitelmex.R

/**
 * The Microsoft 365 repository and order client (shortened name) over [IMicrosoft]: the line's
 * financial validation ([E]), its Microsoft account ([v]) and subscriptions ([C]), the plans on
 * offer ([y]), a new user's name and password ([F]), the 2FA code ([u]), the order that creates
 * the account or adds licenses ([order]) and the order's status ([A], [B]). Every request carries
 * the session id and the current line; a refusal comes back as an HTTP 500 whose body has "code"
 * and "message".
 */
class g0(context: Context) : SessionRepository(context) {

    private val service: IMicrosoft = RestApi.retrofit(BuildConfig.URL_BASE).create(IMicrosoft::class.java)
    private val codes: IAuthentication = RestApi.retrofit(BuildConfig.URL_BASE).create(IAuthentication::class.java)

    /** True when the line may hire; a refusal throws [MicrosoftFinancialValidationsException] with its code (2003: balance due). */
    suspend fun E(): Boolean {
        val validation = service.financialValidations(body())
        if (validation.code != "00") {
            throw MicrosoftFinancialValidationsException(validation.code?.toIntOrNull() ?: 2000)
        }
        return true
    }

    /** The line's Microsoft customer id, empty when it has no Microsoft 365 account. */
    suspend fun v(): String {
        val account = service.validateAccount(body())
        return if (account.code == "00") account.description.orEmpty() else ""
    }

    /** The line's subscriptions and their licenses. */
    suspend fun C(): SubscriptionListBean = service.getSubscriptionList(body())

    /**
     * The plans on offer, each with the licenses the line holds of it ([current]); a line with
     * subscriptions other than the CSP one ([cvePlans]) is offered no plan.
     */
    fun y(cvePlans: List<String>, current: List<MicrosoftProductSummary>): List<MicrosoftProduct> {
        if (cvePlans.any { it != "MICROSOFT_CSP" }) return emptyList()
        return PLANS.map { key -> MicrosoftProduct(key, 0, current.filter { it.key == key }.sumOf { it.qty }) }
    }

    /** The chosen plans as products with their license counts. */
    fun x(products: List<MicrosoftProductSummary>): List<MicrosoftProduct> =
        products.map { MicrosoftProduct(it.key, it.qty, 0) }

    /** Same as [x]. */
    fun D(products: List<MicrosoftProductSummary>): List<MicrosoftProduct> = x(products)

    /**
     * Checks a new account's [username] and [password]: 0 when both are valid, else the string
     * that tells what is wrong.
     */
    suspend fun F(username: String, password: String): Int {
        val reply = service.validatePassword(body {
            addProperty("username", username)
            addProperty("password", password)
        })
        return when (reply.code) {
            "00" -> 0
            "02" -> R.string.ms_365_new_account_username_exists
            "03" -> R.string.ms_365_new_account_password_error
            else -> R.string.ms_365_new_account_username_error
        }
    }

    /** Sends the 2FA code that confirms hiring [productName]. */
    suspend fun u(productName: String): Code2FaBean = codes.sendCode2FA(body { addProperty("product", productName) })

    /**
     * Places the order confirmed by [code]: with [client] the account is created with the
     * [products]; else the licenses are added to the subscription [subscriptionId] (a new one when
     * null). The reply's description is the order id.
     */
    suspend fun order(
        code: String, products: List<MicrosoftProductSummary>, client: JsonObject?, subscriptionId: String?
    ): OperationResultBean {
        val request = body {
            addProperty("code2FA", code)
            add("products", JsonArray().apply { products.forEach { add("${it.key}:${it.qty}") } })
            client?.entrySet()?.forEach { (key, value) -> add(key, value) }
            subscriptionId?.let { addProperty("idSubscription", it) }
        }
        return when {
            client != null -> service.createAccount(request)
            subscriptionId != null -> service.upgradeSubscription(request)
            else -> service.generateSubscription(request)
        }
    }

    /** The status of the order [orderId] that created an account ("IN_PROGRESS", "COMPLETED"...). */
    suspend fun A(orderId: String): String = service.statusOrderTP(body { addProperty("orderId", orderId) }).description.orEmpty()

    /** The status of the order [orderId] that added licenses. */
    suspend fun B(orderId: String): String = service.statusOrder(body { addProperty("orderId", orderId) }).description.orEmpty()

    /** The user's first name. */
    fun w(): String = getCurrentUser()?.name.orEmpty()

    /** The user as the account screens read it (name and mail). */
    fun g(): UserBean? = getCurrentUser()?.let {
        Gson().fromJson(JsonObject().apply {
            addProperty("name", it.name)
            addProperty("email", it.email)
        }, UserBean::class.java)
    }

    /** The text of the string resource [id]. */
    fun z(id: Int): String = resources.getString(id)

    companion object {
        /** The Microsoft 365 plans: Negocio Básico, Estándar and Premium. */
        val PLANS = listOf("M365_NB", "M365_NE", "M365_NP")
    }
}
