package com.microsoft.clarity.dc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean
import com.brisarix.telmex.model.entertainment.LinkStreamingResponseBean
import com.brisarix.telmex.model.entertainment.RecoverStreamingResponseBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the entertainment screen: the streaming services the line has
 * ([u]), linking a hired streaming service to the user's account on it ([v]) and recovering that
 * account ([w]). Every request carries the session id and the current phone line; a refusal comes
 * back as an HTTP 500 whose body has "code" and "message".
 */
class a(context: Context) : SessionRepository(context) {

    /** The streaming calls under streaming/. */
    interface StreamingService {
        @POST("streaming/getTenure")
        suspend fun tenure(@Body body: RequestBody): EntertainmentsResponseBean

        @POST("streaming/linkStreaming")
        suspend fun link(@Body body: RequestBody): LinkStreamingResponseBean

        @POST("streaming/recoverStreaming")
        suspend fun recover(@Body body: RequestBody): RecoverStreamingResponseBean
    }

    private val service: StreamingService = RestApi.retrofit(BuildConfig.URL_BASE).create(StreamingService::class.java)

    /** The streaming services (plans) the line has. */
    suspend fun u(): EntertainmentsResponseBean = service.tenure(body())

    /** Links the hired [streaming] service to the user's account on it (the web page to do so). */
    suspend fun v(
        streaming: String, productAmazon: String, productNetflix: String, mail: String,
        virtualDisney: String, folioHiringDisney: String, entertainmentDisney: String
    ): LinkStreamingResponseBean = service.link(body {
        addProperty("streaming", streaming)
        addProperty("productAmazon", productAmazon)
        addProperty("productNetflix", productNetflix)
        addProperty("mail", mail)
        addProperty("virtualNumber", virtualDisney)
        addProperty("folioHiring", folioHiringDisney)
        addProperty("entertainment", entertainmentDisney)
    })

    /** Recovers the user's account on the hired [streaming] service (the web page to do so). */
    suspend fun w(
        streaming: String, productAmazon: String, productNetflix: String, mail: String
    ): RecoverStreamingResponseBean = service.recover(body {
        addProperty("streaming", streaming)
        addProperty("productAmazon", productAmazon)
        addProperty("productNetflix", productNetflix)
        addProperty("mail", mail)
    })
}
