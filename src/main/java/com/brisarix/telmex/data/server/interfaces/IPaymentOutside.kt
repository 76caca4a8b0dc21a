package com.brisarix.telmex.data.server.interfaces

import com.brisarix.telmex.model.paymentOutside.BalanceOutsideResponseBean
import com.brisarix.telmex.model.paymentOutside.UrlToPaymentOutsideResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The services of paying a line without logging in (PaymentsOutsideTelmexActivity), as suspending
 * calls: the reCAPTCHA check of the form, the balance of the line given with its e-mail, and the
 * card payment page for an amount.
 */
interface IPaymentOutside {

    @POST("google/captchaEnterprise")
    suspend fun evaluateTokenRecaptcha(@Body body: RequestBody): EvaluateTokenBean

    @POST("paymentOutside/balance")
    suspend fun getBalance(@Body body: RequestBody): BalanceOutsideResponseBean

    @POST("paymentOutside/getPaymentUrl")
    suspend fun getPaymentUrl(@Body body: RequestBody): UrlToPaymentOutsideResponseBean
}
