package com.microsoft.clarity.fc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.fiberOptic.DueDateAvailabilityBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingRequest
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingBean
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingRequest
import com.brisarix.telmex.model.fiberOptic.GenerateOSMigrationFOBean
import com.brisarix.telmex.model.fiberOptic.ValidateMigrationFOBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the fiber-optic scheduler: whether the line can migrate to fiber
 * ([y]), its migration order ([x]), the free installation days ([u]), scheduling ([w]) and
 * rescheduling ([v]) the installation; and the current line ([f]). Every request carries the
 * session id and the current line; a refusal comes back as an HTTP 500 whose body has "code" and
 * "message".
 */
class a(context: Context) : SessionRepository(context) {

    /** The fiber-optic calls under fiberOptic/. */
    interface FiberOpticService {
        @POST("fiberOptic/validateMigration")
        suspend fun validateMigration(@Body body: RequestBody): ValidateMigrationFOBean

        @POST("fiberOptic/generateOSMigration")
        suspend fun generateOSMigration(@Body body: RequestBody): GenerateOSMigrationFOBean

        @POST("fiberOptic/dueDateAvailability")
        suspend fun dueDateAvailability(@Body body: RequestBody): DueDateAvailabilityBean

        @POST("fiberOptic/dueDateScheduling")
        suspend fun dueDateScheduling(@Body body: RequestBody): DueDateSchedulingBean

        @POST("fiberOptic/dueDateRescheduling")
        suspend fun dueDateRescheduling(@Body body: RequestBody): DueDateReschedulingBean
    }

    private val service: FiberOpticService = RestApi.retrofit(BuildConfig.URL_BASE).create(FiberOpticService::class.java)

    /** The request's fields beside the session's. */
    private fun body(request: Any): RequestBody = body {
        Gson().toJsonTree(request).asJsonObject.entrySet().forEach { (key, value) -> if (!has(key)) add(key, value) }
    }

    /** The free days from [startDate] to [endDate] (dd/MM/yyyy) for the line's [migrationOrder]. */
    suspend fun u(phone: String, migrationOrder: String, startDate: String, endDate: String): DueDateAvailabilityBean = answer {
        service.dueDateAvailability(body {
            addProperty("contactPhone", phone)
            addProperty("migrationOrder", migrationOrder)
            addProperty("startDate", startDate)
            addProperty("endDate", endDate)
        }) }

    suspend fun v(request: DueDateReschedulingRequest): DueDateReschedulingBean = answer { service.dueDateRescheduling(body(request)) }

    suspend fun w(request: DueDateSchedulingRequest): DueDateSchedulingBean = answer { service.dueDateScheduling(body(request)) }

    /** The line's migration order, for its holder ([name], [lastName]) and [phone]. */
    suspend fun x(name: String, lastName: String, phone: String): GenerateOSMigrationFOBean = answer {
        service.generateOSMigration(body {
            addProperty("name", name)
            addProperty("lastName", lastName)
            addProperty("contactPhone", phone)
        }) }

    suspend fun y(): ValidateMigrationFOBean = answer { service.validateMigration(body()) }
}
