package com.brisarix.telmex.data

import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.data.server.interfaces.IPaymentOutside
import com.brisarix.telmex.model.paymentOutside.BalanceOutsideResponseBean
import com.brisarix.telmex.model.paymentOutside.UrlToPaymentOutsideResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository of paying a line without logging in: the reCAPTCHA check of the form, the balance of
 * a line and the card payment page, through [IPaymentOutside]. No session is sent; the line and
 * e-mail go in the backend's field encryption. Every call suspends and returns the reply as it
 * came (its code says whether it was refused); an HTTP error is thrown as Retrofit's HttpException.
 */
class PaymentOutsideRepository {

    private val service: IPaymentOutside = RestApi.retrofit(BuildConfig.URL_BASE).create(IPaymentOutside::class.java)

    /** Evaluates the reCAPTCHA token issued for [expectedAction]. */
    suspend fun evaluateToken(token: String, siteKey: String, expectedAction: String): EvaluateTokenBean =
        service.evaluateTokenRecaptcha(
            body("token" to token, "siteKey" to siteKey, "expectedAction" to expectedAction)
        )

    /** The current and overdue balance of the line and its due date. */
    suspend fun getBalance(phone: String): BalanceOutsideResponseBean =
        service.getBalance(body("phone" to encrypted(phone)))

    /** The card payment page of [amount] for the line; the receipt goes to [email]. */
    suspend fun getPaymentUrl(phone: String, email: String, amount: String): UrlToPaymentOutsideResponseBean =
        service.getPaymentUrl(
            body(
                "phone" to encrypted(phone),
                "email" to encrypted(email),
                "amount" to encrypted(amount.replace("$", "").replace(",", ""))
            )
        )

    private fun encrypted(value: String): String = com.microsoft.clarity.tj.f.c(value)

    private fun body(vararg fields: Pair<String, String>): RequestBody {
        val json = JsonObject()
        fields.forEach { (key, value) -> json.addProperty(key, value) }
        return json.toString().toRequestBody(JSON)
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
