package com.microsoft.clarity.pc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.directDebit.DirectDebitResponseBean
import com.brisarix.telmex.model.directDebit.DirectDebitURLBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the receipt's direct debit for the current line: the page where
 * the customer leaves the card to charge ([u]), the card on file as its token ([v], empty when
 * none) and cancelling it ([w]). A refusal comes back as an HTTP 500 whose body has "code" and
 * "message".
 */
class b(context: Context) : SessionRepository(context) {

    /** The direct-debit calls under directDebit/. */
    interface DirectDebitService {
        @POST("directDebit/getUrl")
        suspend fun getUrl(@Body body: RequestBody): DirectDebitURLBean

        @POST("directDebit/get")
        suspend fun get(@Body body: RequestBody): DirectDebitResponseBean

        @POST("directDebit/cancel")
        suspend fun cancel(@Body body: RequestBody): DirectDebitResponseBean
    }

    private val service: DirectDebitService = RestApi.retrofit(BuildConfig.URL_BASE).create(DirectDebitService::class.java)

    suspend fun u(): DirectDebitURLBean = service.getUrl(body())

    suspend fun v(): DirectDebitResponseBean = service.get(body())

    suspend fun w(token: String): DirectDebitResponseBean = service.cancel(body { addProperty("token", token) })
}
