package com.microsoft.clarity.zb

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.adjustments.AdjustmentsCollectionBean
import com.brisarix.telmex.model.adjustments.ColectionsPaymentPlacesTypes
import com.brisarix.telmex.model.adjustments.DataClarification
import com.brisarix.telmex.model.adjustments.GeneratedClarificationBean
import com.brisarix.telmex.model.adjustments.UploadedDocumentBean
import com.brisarix.telmex.model.adjustments.UserClarificationBeanParsed
import com.brisarix.telmex.model.adjustments.UserClarificationsBean
import com.brisarix.telmex.model.sso.BusinessBean
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the clarification (adjustments) request: whether the line may
 * file one ([x]), the clarification types ([v]) and payment places ([w]), the upload of a
 * document ([y]) and the request itself ([u]); and the session's line, mail and businesses. Every
 * request carries the session id and the current line; a refusal comes back as an HTTP 500 whose
 * body has "code" and "message".
 */
class a(context: Context) : SessionRepository(context) {

    /** The clarification calls under adjustments/. */
    interface AdjustmentsService {
        @POST("adjustments/getClarifications")
        suspend fun getClarifications(@Body body: RequestBody): UserClarificationsBean

        @POST("adjustments/getClarificationTypes")
        suspend fun getClarificationTypes(@Body body: RequestBody): AdjustmentsCollectionBean

        @POST("adjustments/getTypeCollections")
        suspend fun getTypeCollections(@Body body: RequestBody): ColectionsPaymentPlacesTypes

        @POST("adjustments/uploadDocument")
        suspend fun uploadDocument(@Body body: RequestBody): UploadedDocumentBean

        @POST("adjustments/generateClarification")
        suspend fun generateClarification(@Body body: RequestBody): GeneratedClarificationBean
    }

    private val service: AdjustmentsService = RestApi.retrofit(BuildConfig.URL_BASE).create(AdjustmentsService::class.java)

    /** Sends the clarification of a payment; the answer carries its folio. */
    suspend fun u(
        phone: String, mail: String, amount: String, payDate: String, idTypeClarification: String,
        idTypeCollection: String, binCard: String, lastDigitsCard: String, memo: String,
        reference: String, referencePayment: String, documents: JsonArray
    ): GeneratedClarificationBean = service.generateClarification(body {
        addProperty("paidPhone", phone)
        addProperty("mail", mail)
        addProperty("amountPayment", amount)
        addProperty("payDate", payDate)
        addProperty("idTypeClarification", idTypeClarification)
        addProperty("idTypeCollection", idTypeCollection)
        addProperty("binCard", binCard)
        addProperty("lastDigitsCard", lastDigitsCard)
        addProperty("memo", memo)
        addProperty("reference", reference)
        addProperty("referencePayment", referencePayment)
        add("infoDocuments", documents)
    })

    suspend fun v(): AdjustmentsCollectionBean = service.getClarificationTypes(body())

    suspend fun w(): ColectionsPaymentPlacesTypes = service.getTypeCollections(body())

    /** The line's clarifications, with dataClarification read into its type. */
    suspend fun x(): UserClarificationBeanParsed {
        val bean = service.getClarifications(body())
        val data = Gson().fromJson(bean.dataClarification, DataClarification::class.java)
        return UserClarificationBeanParsed(bean.code, bean.description, bean.phone, bean.folioClarification, data)
    }

    /** Uploads one document of [documentType] (base64 [file]) with the file's [typeFile]. */
    suspend fun y(typeFile: String?, documentType: String?, file: String?): UploadedDocumentBean =
        service.uploadDocument(body {
            addProperty("typeFile", typeFile)
            addProperty("idTypeDocument", documentType)
            addProperty("document", file)
        })

    /** The businesses of a business user (none for a home user). */
    fun c(): List<BusinessBean> = (getCurrentUser()?.businessBeen ?: emptyList()).map { business ->
        val jo = JsonObject()
        jo.addProperty("negocio", business.businessName)
        jo.add("phones", JsonArray().apply { business.phoneLinesList?.forEach { add(Gson().toJsonTree(line(it))) } })
        Gson().fromJson(jo, BusinessBean::class.java)
    }

    /** The business whose lines hold the current line. */
    fun e(): BusinessBean? = c().firstOrNull { b -> b.phones?.any { it.phone == currentPhone } == true } ?: c().firstOrNull()

    /** Whether the line is served by IVR activation. */
    fun r(): Boolean = isIvrActive(f().activationType ?: "")
}
