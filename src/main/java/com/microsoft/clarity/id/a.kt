package com.microsoft.clarity.id

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.BaseRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.videoConference.Code2FAVCBean
import com.brisarix.telmex.model.videoConference.ProductSuccessBean
import com.brisarix.telmex.model.videoConference.TenureVideoConferenceBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the video conference screens: the plans the line has and those
 * on offer ([v]), a 2FA code for hiring a plan ([u]) and the hiring itself ([w]). Every request
 * carries the session id and the line; a refusal comes back as an HTTP 500 whose body has "code"
 * and "message".
 */
class a(context: Context) : BaseRepository(context) {

    /** The video conference calls under videoConference/. */
    interface VideoConferenceService {
        @POST("videoConference/getTenure")
        suspend fun tenure(@Body body: RequestBody): TenureVideoConferenceBean

        @POST("videoConference/send2FA")
        suspend fun send2FA(@Body body: RequestBody): Code2FAVCBean

        @POST("videoConference/hire")
        suspend fun hire(@Body body: RequestBody): ProductSuccessBean
    }

    private val service: VideoConferenceService =
        RestApi.retrofit(BuildConfig.URL_BASE).create(VideoConferenceService::class.java)

    /** The session id, or null with no session. */
    fun i(): String? = sessionId

    /** The line the plans are for: the one chosen on the main screen, else the session's. */
    fun line(): String = currentPhone?.takeIf { it.isNotEmpty() } ?: sessionUsername ?: ""

    private fun body(fill: JsonObject.() -> Unit = {}): RequestBody {
        val jo = sessionBody()
        jo.addProperty("phone", line())
        jo.fill()
        return toBody(jo)
    }

    /** The plans the line has hired and the plans on offer. */
    suspend fun v(): TenureVideoConferenceBean = service.tenure(body())

    /** Sends the 2FA code for hiring [product] to the holder's mobile and e-mail. */
    suspend fun u(product: String): Code2FAVCBean = service.send2FA(body { addProperty("product", product) })

    /** Hires [product] for the line for the named holder, proved by the 2FA [code2FA]. */
    suspend fun w(
        product: String, name: String, lastName: String, email: String, mobile: String, code2FA: String
    ): ProductSuccessBean = service.hire(body {
        addProperty("product", product)
        addProperty("name", name)
        addProperty("lastName", lastName)
        addProperty("email", email)
        addProperty("mobile", mobile)
        addProperty("code2FA", code2FA)
    })
}
