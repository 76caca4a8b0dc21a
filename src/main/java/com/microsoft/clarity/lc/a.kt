package com.microsoft.clarity.lc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.BaseRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.data.server.TelmexException
import com.brisarix.telmex.data.server.interfaces.INewPayment
import com.brisarix.telmex.model.newPayment.ClaroPayResponseBean
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.model.newPayment.NewPaymentURLBean
import com.brisarix.telmex.model.newPayment.QRCodiBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository (shortened name) of the receipt payment flow (NewPaymentViewModel): the signed-in
 * user's line and stored balance, and the backend's balance inquiry, card payment page, Claro Pay
 * and CoDi charges through [INewPayment]. Every call suspends.
 *
 * A reply whose code tells a refusal (an unknown line, an amount out of range, an expired
 * session...) is thrown as [TelmexException] carrying the backend's description; an HTTP error is
 * thrown as Retrofit's HttpException.
 */
class a(context: Context) : BaseRepository(context) {

    private val service: INewPayment = RestApi.retrofit(BuildConfig.URL_BASE).create(INewPayment::class.java)

    /** The user's line: the one chosen on the main screen, else the one the session was opened with. */
    fun i(): String = currentPhone?.takeIf { it.isNotEmpty() } ?: sessionUsername ?: ""

    /** The balance the main screen keeps for the user's line; an empty balance when none is kept. */
    fun m(): NewBalanceBean {
        val json = sharedPreferencesManager.getString(KEY_CURRENT_BALANCE)
        return json?.let { Gson().fromJson(it, NewBalanceBean::class.java) } ?: NewBalanceBean()
    }

    /** True for a business session. */
    fun r(): Boolean = sessionKind == "business"

    /** The balance of a line of the account. */
    suspend fun u(phone: String, kindSession: String): NewBalanceBean {
        val reply = service.getBalance(kindSession, body(
            "id_session" to sessionId,
            "phone" to encrypt(phone)
        ))
        check(reply.code, reply.description, "00")
        return reply
    }

    /**
     * Opens the card payment of [amount] for the line: the reply's url is the payment page (given
     * here in clear) and its code "T11" or "T24" when the page was issued.
     */
    suspend fun v(amount: String, phone: String, balance: NewBalanceBean, kindSession: String): NewPaymentURLBean {
        val user = currentUser
        val reply = service.getPaymentUrl(kindSession, body(
            "id_session" to sessionId,
            "phone" to encrypt(phone),
            "email" to encrypt(user?.email ?: ""),
            "phone_type" to encrypt(if (user == null || user.isHome) "H" else "N"),
            "total" to encrypt(amount.replace("$", "").replace(",", "")),
            "last_balance" to encrypt(balance.lastBalance.replace("$", "").replace(",", "")),
            "session_name" to encrypt(currentName ?: ""),
            "expiration" to encrypt(balance.expiration),
            "main" to encrypt(i())
        ))
        check(reply.code, reply.description, "T11", "T24", "00")
        reply.url = com.microsoft.clarity.tj.f.b(reply.url)
        return reply
    }

    /** Pays [amount] of the line [phone] with the Claro Pay [code] the user generated in the wallet. */
    suspend fun w(code: String, amount: String, phone: String): ClaroPayResponseBean {
        val reply = service.payWithClaroPay(body(
            "id_session" to sessionId,
            "concept" to code,
            "customerReference" to phone,
            "amount" to amount.replace("$", "").replace(",", "")
        ))
        val access = reply.access
        if (access?.code != null && access.code != "00") {
            throw TelmexException(access.description ?: GENERIC_ERROR)
        }
        return reply
    }

    /** Sends the CoDi charge of [amount] for the line [phone] to the user's bank app. */
    suspend fun x(phone: String, amount: String): QRCodiBean = service.payWithCodi(body(
        "id_session" to sessionId,
        "phone" to phone,
        "amount" to amount.replace("$", "").replace(",", "")
    ))

    private fun body(vararg fields: Pair<String, String?>): RequestBody {
        val json = JsonObject()
        fields.forEach { (key, value) -> if (value != null) json.addProperty(key, value) }
        return json.toString().toRequestBody(JSON)
    }

    private fun check(code: String?, description: String?, vararg accepted: String) {
        if (!code.isNullOrEmpty() && code !in accepted) {
            throw TelmexException(description?.takeIf { it.isNotEmpty() } ?: GENERIC_ERROR)
        }
    }

    private companion object {
        const val KEY_CURRENT_BALANCE = "currentBalance"
        const val GENERIC_ERROR =
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
    }
}
