package com.microsoft.clarity.hd

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.upsell.BlockedServicesBean
import com.brisarix.telmex.model.upsell.DirectDebitBean
import com.brisarix.telmex.model.upsell.HireResponseBean
import com.brisarix.telmex.model.upsell.PriceItemBean
import com.brisarix.telmex.model.upsell.StreamingPromotionBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.clarity.yb.v0
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the business upsell: the business line's current package, the
 * faster packages with their services and prices (upsell/business), the line's blocked services,
 * the 2FA code (tae/send2AFCode) and the order (upsell/contract). A refusal comes back as an
 * HTTP 500 whose body has "code" and "message"; it is returned as [v0.a] with that body, the JSON
 * the error screen reads its message from.
 */
class e(context: Context) : SessionRepository(context) {

    private interface Api {
        @POST("upsell/business")
        suspend fun offers(@Body body: RequestBody): Response<JsonObject>

        @POST("streaming/getBlockeds")
        suspend fun blockeds(@Body body: RequestBody): Response<JsonObject>

        @POST("tae/send2AFCode")
        suspend fun sendCode(@Body body: RequestBody): Response<JsonObject>

        @POST("upsell/contract")
        suspend fun hire(@Body body: RequestBody): Response<JsonObject>
    }

    private val api: Api = RestApi.retrofit(BuildConfig.URL_BASE).create(Api::class.java)
    private val gson = Gson()

    /** The last upsell/business reply, which the package services and promotions are read from. */
    private var last: JsonObject? = null

    /** Where the last 2FA code was sent, as the service tells it. */
    private var codeSentTo = ""

    private suspend fun call(request: suspend () -> Response<JsonObject>): v0<JsonObject> {
        val response = answer { request() }
        val json = response.body() ?: response.errorBody()?.string()
            ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val code = json?.get("code")?.asString.orEmpty()
        if (response.isSuccessful && code == "00") {
            return v0.b(json!!)
        }
        return v0.a(code, json?.toString() ?: "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
    }

    private fun String.text(plan: JsonObject) = plan.get(this)?.asString.orEmpty()

    private fun features(code: String) =
        getBusinessPackages().firstOrNull { it.get("serviceCode")?.asString == code }
            ?.keySet()?.count { it != "serviceCode" && it != "lines" }?.toString() ?: "0"

    /** The current package, the packages on offer with the streaming services each may add, and their prices. */
    suspend fun getBusinessPackageBaseUpsell(): v0<Triple<d, List<c>, List<PriceItemBean>>> {
        return when (val reply = call { api.offers(body()) }) {
            is v0.a -> reply
            is v0.b -> {
                val json = reply.a()
                last = json
                val prices = json.getAsJsonArray("prices").map { gson.fromJson(it, PriceItemBean::class.java) }
                val plan = json.getAsJsonObject("current")
                val current = d(
                    "code".text(plan), "speed".text(plan), "$" + "price".text(plan), "lines".text(plan),
                    "planType".text(plan), "entertainment".text(plan), features("code".text(plan)),
                )
                val offers = json.getAsJsonArray("offers").map { it.asJsonObject }.map { offer ->
                    val code = "code".text(offer)
                    val options = prices.filter { it.codeService.a() == code && !it.entretainment.a().isNullOrEmpty() }
                        .map { c.Option(it.entretainment.a(), it.entretainment.a(), "", "$" + it.price.a()) }
                    c(code, "name".text(offer), "speed".text(offer), "$" + "price".text(offer),
                        "lines".text(offer), "planType".text(offer), options)
                }
                v0.b(Triple(current, offers, prices))
            }
        }
    }

    /** Each business package's services: its "serviceCode" and what it includes, as the last reply gave them. */
    fun getBusinessPackages(): List<JsonObject> =
        last?.getAsJsonArray("packages")?.map { it.asJsonObject } ?: emptyList()

    /** Code "00" when the line pays by direct debit; null before the offers are read. */
    fun getDirectDebit(): DirectDebitBean? = last?.let { json ->
        val reply = JsonObject()
        reply.addProperty("code", if (json.get("directDebit")?.asBoolean == true) "00" else "01")
        gson.fromJson(reply, DirectDebitBean::class.java)
    }

    /** The line's streaming promotions, as the last reply gave them. */
    fun fetchStreamingPromotions(): StreamingPromotionBean? =
        last?.let { gson.fromJson(it, StreamingPromotionBean::class.java) }

    suspend fun fetchBlockedServices(): v0<BlockedServicesBean> =
        when (val reply = call { api.blockeds(body()) }) {
            is v0.a -> reply
            is v0.b -> v0.b(gson.fromJson(reply.a(), BlockedServicesBean::class.java))
        }

    /** Sends the 2FA code that confirms the order of [packageCode]. */
    suspend fun sendCode2fa(packageCode: String): v0<JsonObject> {
        val reply = call { api.sendCode(body { addProperty("product", packageCode) }) }
        if (reply is v0.b) {
            codeSentTo = reply.a().get("message")?.asString.orEmpty()
        }
        return reply
    }

    fun getCodeSentTo() = codeSentTo

    /** Orders [offer] (and the streaming service [entertainment], if any) with the 2FA code [otp]. */
    suspend fun hire(offer: c?, otp: String, entertainment: String): v0<HireResponseBean> {
        val reply = call {
            api.hire(body {
                offer?.let { addProperty("package", it.packageCode) }
                if (entertainment.isNotEmpty()) addProperty("entertainment", entertainment)
                addProperty("code2FA", otp)
            })
        }
        return when (reply) {
            is v0.a -> reply
            is v0.b -> v0.b(gson.fromJson(reply.a(), HireResponseBean::class.java))
        }
    }

    /** The account holder's name. */
    fun holder(): String = currentUser?.let { "${it.name.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty()

    /** The line served. */
    fun line(): String = f().phone.orEmpty()
}
