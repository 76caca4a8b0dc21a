package com.brisarix.telmex.data

import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.data.server.interfaces.IPaymentOutside
import com.brisarix.telmex.model.paymentOutside.BalanceOutsideResponseBean
import com.brisarix.telmex.model.paymentOutside.UrlToPaymentOutsideResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.l_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Repository of paying a line without logging in: the reCAPTCHA check of the form, the balance of
 * a line and the card payment page, through [IPaymentOutside]. No session is sent; the line and
 * e-mail go in the backend's field encryption. Every call suspends and returns the reply as it
 * came (its code says whether it was refused); an HTTP error is thrown as Retrofit's HttpException.
 */
class PaymentOutsideRepository {

    private val service: IPaymentOutside = Retrofit.Builder()
        .baseUrl(RestApi.backendUrl(BuildConfig.URL_BASE))
        .addCallAdapterFactory(l_2.FACTORY)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(IPaymentOutside::class.java)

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
        const val TIMEOUT_SECONDS = 45L
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
