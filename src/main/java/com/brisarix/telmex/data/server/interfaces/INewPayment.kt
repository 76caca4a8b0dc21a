package com.brisarix.telmex.data.server.interfaces

import com.brisarix.telmex.model.newPayment.ClaroPayResponseBean
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.model.newPayment.NewPaymentURLBean
import com.brisarix.telmex.model.newPayment.QRCodiBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The services of the receipt payment flow (NewPaymentActivity), as suspending calls: the line's
 * balance, the card payment page, Claro Pay and CoDi. The paths are the ones IBalance and IPayment
 * use.
 */
interface INewPayment {

    @POST("{kindSession}/balance/inquiry")
    suspend fun getBalance(@Path("kindSession") kindSession: String, @Body body: RequestBody): NewBalanceBean

    @POST("payment/{kindSession}/getPaymentUrl")
    suspend fun getPaymentUrl(@Path("kindSession") kindSession: String, @Body body: RequestBody): NewPaymentURLBean

    @POST("claro/pay")
    suspend fun payWithClaroPay(@Body body: RequestBody): ClaroPayResponseBean

    @POST("codi/payment")
    suspend fun payWithCodi(@Body body: RequestBody): QRCodiBean
}
