/*
 * Backs a form screen by running repository calls on viewModelScope and publishing each result as
 * a StateFlow value wrapped in com.microsoft.clarity.sj.a. Each loader method (getClarifications,
 * getClarificationTypes, getTypeCollections, generateClarification) follows the same sequence. It
 * first sets its flow to sj.a.f(), then calls the repository, then replaces that value with
 * sj.a.success on success or with an error-path value on failure. The error-path value depends on
 * whether the exception is an HttpException, whether the status is 500, and which fields the JSON
 * error body carries. uploadDocument instead suspends and returns a plain string. Instances are
 * meant to come from the companion factory, which builds the repository from the Application
 * context.
 */
package com.brisarix.telmex.ui.adjustments.form

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.JsonArray
import com.brisarix.telmex.model.adjustments.AdjustmentsCollectionBean
import com.brisarix.telmex.model.adjustments.ColectionsPaymentPlacesTypes
import com.brisarix.telmex.model.adjustments.DocumentTypesBean
import com.brisarix.telmex.model.adjustments.GeneratedClarificationBean
import com.brisarix.telmex.model.adjustments.UploadedDocumentBean
import com.brisarix.telmex.model.adjustments.UserClarificationBeanParsed
import com.brisarix.telmex.model.sso.BusinessBean
import com.brisarix.telmex.model.sso.PhoneBean
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Every flow pair below is a mutable backing field plus a read-only view of the same instance, so
 * only this class can emit values. All of them start at sj.a.e() until a loader runs.
 */
class AdjustmentsViewModel(private val repository: com.microsoft.clarity.zb.a) :
    ViewModel() {

    /**
     * Written only by getClarifications; readers get it through userClarificationState or
     * getUserClarification.
     */
    private val userClarificationMutable: MutableStateFlow<com.microsoft.clarity.sj.a<UserClarificationBeanParsed>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    private val userClarification: StateFlow<com.microsoft.clarity.sj.a<UserClarificationBeanParsed>> =
        userClarificationMutable


    /**
     * Written only by generateClarification, and read through generatedClarificationState or
     * getGeneratedClarification.
     */
    private val generatedClarificationMutable: MutableStateFlow<com.microsoft.clarity.sj.a<GeneratedClarificationBean>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    private val generatedClarification: StateFlow<com.microsoft.clarity.sj.a<GeneratedClarificationBean>> =
        generatedClarificationMutable

    private val documentTypesMutable: MutableStateFlow<com.microsoft.clarity.sj.a<DocumentTypesBean>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    private val documentTypes: StateFlow<com.microsoft.clarity.sj.a<DocumentTypesBean>> =
        documentTypesMutable

    private val uploadedDocumentMutable: MutableStateFlow<com.microsoft.clarity.sj.a<UploadedDocumentBean>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    private val uploadedDocument: StateFlow<com.microsoft.clarity.sj.a<UploadedDocumentBean>> =
        uploadedDocumentMutable

    /**
     * Written only by getClarificationTypes; exposed as adjustmentsCollectionState and through
     * getCollections.
     */
    private val collectionsMutable: MutableStateFlow<com.microsoft.clarity.sj.a<AdjustmentsCollectionBean>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    private val collections: StateFlow<com.microsoft.clarity.sj.a<AdjustmentsCollectionBean>> =
        collectionsMutable

    private val paymentPlacesMutable: MutableStateFlow<com.microsoft.clarity.sj.a<ColectionsPaymentPlacesTypes>> =
        MutableStateFlow(com.microsoft.clarity.sj.a.e())
    /**
     * Unlike the other read-only views this one is internal rather than private, and
     * getPaymentPlaces returns the same instance.
     */
    internal val paymentPlaces: StateFlow<com.microsoft.clarity.sj.a<ColectionsPaymentPlacesTypes>> =
        paymentPlacesMutable


    /**
     * These getters hand out the same StateFlow objects as the matching getX() methods, so
     * collectors of either see identical emissions.
     */
    internal val userClarificationState get() = userClarification
    internal val generatedClarificationState get() = generatedClarification
    internal val adjustmentsCollectionState get() = collections

    companion object {
        /**
         * One factory instance is shared by every caller of getFactory, and each create call
         * builds a fresh repository and ViewModel.
         */
        private val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // checkNotNull throws IllegalStateException when the extras lack APPLICATION_KEY,
                // for example when the ViewModel is requested without Application extras. Only the
                // application context is handed to the repository, not an Activity.
                val application =
                    (checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application).applicationContext
                val repository =
                    com.microsoft.clarity.zb.a(application)
                return AdjustmentsViewModel(
                    repository
                ) as T
            }
        }

        fun getFactory(): ViewModelProvider.Factory {
            return factory
        }
    }

    // Reference in the form APT + yyyyMMdd + value
    private fun buildReference(value: String): String {
        // Reads the current time in the default time zone at call time, so two calls on either
        // side of midnight yield different references.
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so 8 becomes "09"; padding keeps the date part
        // fixed-width.
        val month = (now.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
        // A day of 7 becomes "07". The year is not padded, so it has whatever digit count Calendar
        // returns.
        val day = now.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
        return "APT$year$month$day$value"
    }

    fun savePhone(phone: PhoneBean?) {
        repository.s(phone)
    }

    fun storeValue(key: String?) {
        // Delegates with a null value, so the repository receives just the key.
        this.storeValuePair(key, null)
    }

    fun storeValuePair(key: String?, value: String?) {
        // The key is force-unwrapped, so a null key throws NullPointerException before the
        // repository is reached.
        repository.t(key!!, value)
    }

    fun isCommercialActivation(): Boolean {
        // Returns true only when yb.f.c, applied to the stored activation type, yields exactly
        // "C"; any other result, including a different case, gives false.
        val code = com.microsoft.clarity.yb.f.c(
            repository.f().activationType
        )
        return code == "C"
    }

    suspend fun uploadDocument(
        phone: String?,
        documentType: String?,
        file: String?
    ): String {
        // The work runs in viewModelScope and is awaited here, so clearing the ViewModel cancels
        // it and await then throws CancellationException to the caller.
        return viewModelScope.async {
            // Kept as the return value when no branch below overwrites it, for instance on an HTTP
            // status other than 500.
            var result = "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
            try {
                val execution =
                    getRepository().y(
                        phone,
                        documentType,
                        file
                    )
                if (execution.code == "00") {
                    result = "success"
                } else {
                    // A response code other than "00" is routed into the catch below. As a plain
                    // Exception it takes the non-HTTP branch, so the caller receives the
                    // exception's toString() rather than the bare message.
                    throw Exception(result)
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        // Only status 500 is inspected; any other HTTP status leaves the default
                        // communication message.
                        if (e.code() == 500) {
                            // A missing body, invalid JSON, or a JSON object lacking both "code"
                            // and "message" throws here and is turned into the processing-error
                            // text by the inner catch.
                            val body =
                                e.response()?.errorBody()!!.string()
                            val error = JSONObject(body)
                            // The "code" field wins over "message" when both are present.
                            result = if (error.has("code")) {
                                error.getString("code")
                            } else {
                                error.getString("message")
                            }
                        }
                    } catch (e: Exception) {
                        result = "¡Lo sentimos! Ocurrió un error al procesar la respuesta del servidor."
                    }
                } else {
                    result = e.toString()
                }
            }
            return@async result
        }.await()
    }

     fun generateClarification(
            paidPhone: String,
            mail: String,
            amountPayment: String,
            payDate: String,
            idTypeClarification: String,
            idTypeCollection:String,
            binCard: String,
            lastDigitsCard: String,
            memo: String,
            infoDocuments : JsonArray
    ) {
        viewModelScope.launch {
            // Emitted before any work so collectors see the state change even when the call fails
            // immediately.
            generatedClarificationMutable.value = com.microsoft.clarity.sj.a.f()
            try {

                val cleanPhone =
                    com.microsoft.clarity.tj.f.a(getRepository().f().phone)
                // The reference is built from the cleaned account phone, not from paidPhone.
                val reference = buildReference(cleanPhone)

                var fixMail: String? = mail
                // An empty mail falls back to the repository value. If that is null, fixMail!!
                // below throws NullPointerException, which ends in the non-HTTP branch as
                // sj.a.c(e).
                if (mail.isEmpty()) {
                    fixMail = getRepository().n()?.let { com.microsoft.clarity.tj.f.a(it) }
                }
                var clarificationPhone = paidPhone
                // An empty paidPhone falls back to the same cleaned account phone used for the
                // reference.
                if (clarificationPhone.isEmpty()) {
                    clarificationPhone =
                        com.microsoft.clarity.tj.f.a(getRepository().f().phone)
                }
                val formattedAmount = com.microsoft.clarity.sd.a.a(amountPayment)
                // The source and target patterns passed here are dd/MM/yyyy and yyyyMMdd.
                val formattedDate = com.microsoft.clarity.sd.a.b(
                    payDate,
                    "dd/MM/yyyy",
                    "yyyyMMdd"
                )

                // The same reference string is passed in both of the two reference parameter
                // positions.
                val generatedClarificationBeanParsed =
                    getRepository().u(
                        clarificationPhone,
                        fixMail!!,
                        formattedAmount,
                        formattedDate,
                        idTypeClarification,
                        idTypeCollection,
                        binCard,
                        lastDigitsCard,
                        memo,
                        reference,
                        reference,
                        infoDocuments
                    )
                generatedClarificationMutable.value =
                    com.microsoft.clarity.sj.a.success(generatedClarificationBeanParsed)
            } catch (e: Exception) {
                if (e is HttpException) {

                    // For status 500 the body is parsed leniently: invalid JSON becomes an empty
                    // object, so "message" falls back to the default text.
                    if (e.code() == 500) {
                        val body =
                            e.response()!!.errorBody()!!.string()
                        val responseError =
                            try { JSONObject(body) } catch (ex: Exception) { JSONObject() }
                        val message =
                            responseError.optString("message", "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        // When a "code" field exists, both message and code go to sj.a.d.
                        // Otherwise only the message goes to sj.a.a.
                        if (responseError.has("code")) {
                            generatedClarificationMutable.value =
                                com.microsoft.clarity.sj.a.d(
                                    message,
                                    responseError.getString("code")
                                )
                        } else {
                            generatedClarificationMutable.value =
                                com.microsoft.clarity.sj.a.a(message)
                        }
                    } else {
                        generatedClarificationMutable.value =
                            com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    // Any exception other than an HttpException, including a NullPointerException
                    // from the unwraps above, is wrapped whole with sj.a.c.
                    generatedClarificationMutable.value =
                        com.microsoft.clarity.sj.a.c(e)
                }
            }

        }
    }



    fun getBusinesses(): List<BusinessBean> {
        return repository.c()
    }

    fun getCollections(): StateFlow<com.microsoft.clarity.sj.a<AdjustmentsCollectionBean>> {
        return collections
    }

    fun getClarificationTypes() {
        viewModelScope.launch {
            // Same state sequence as the other loaders, applied to the collections flow.
            collectionsMutable.value = com.microsoft.clarity.sj.a.f()
            try {
                // A failure here leaves collections without a result value; only the error value
                // is emitted.
                val getClarificationTypes = getRepository().v()


                collectionsMutable.value = com.microsoft.clarity.sj.a.success(getClarificationTypes)

            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 500) {
                        val body =
                            e.response()!!.errorBody()!!.string()
                        // A 500 body without a "message" field, or one that is not JSON, yields
                        // the default communication text.
                        val message =
                            try { JSONObject(body).optString("message", "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.") } catch (ex: Exception) { "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde." }
                        collectionsMutable.value = com.microsoft.clarity.sj.a.a(message)
                    } else {
                        collectionsMutable.value =
                            com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    collectionsMutable.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
        }
    }

    /**
     * Loads into userClarificationMutable with the same pattern as generateClarification. The
     * difference is that the message is read without a default.
     */
    fun getClarifications() {
        viewModelScope.launch {
            userClarificationMutable.value = com.microsoft.clarity.sj.a.f()
            try {
                val parsed = getRepository().x()
                userClarificationMutable.value =
                    com.microsoft.clarity.sj.a.success(parsed)
            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 500) {
                        val body =
                            e.response()!!.errorBody()!!.string()
                        val responseError =
                            try { JSONObject(body) } catch (ex: Exception) { JSONObject() }
                        val message =
                            responseError.optString("message")
                        // Three-way choice on the 500 body: "code" present uses sj.a.d with the
                        // message; else "message" present uses sj.a.a; else the default
                        // communication text.
                        if (responseError.has("code")) {
                            userClarificationMutable.value =
                                com.microsoft.clarity.sj.a.d(
                                    message,
                                    responseError.getString("code")
                                )
                        } else if (responseError.has("message")) {
                            userClarificationMutable.value =
                                com.microsoft.clarity.sj.a.a(message)
                        } else {
                            userClarificationMutable.value = com.microsoft.clarity.sj.a.a(
                                "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            )
                        }
                    } else {
                        userClarificationMutable.value = com.microsoft.clarity.sj.a.a(
                            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                        )
                    }
                } else {
                    userClarificationMutable.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
        }
    }

    fun getPaymentPlaces(): StateFlow<com.microsoft.clarity.sj.a<ColectionsPaymentPlacesTypes>> {
        return paymentPlaces
    }

    fun getBusinessName(): String {
        // e()!! throws NullPointerException when the repository returns null, so callers should
        // only use this where that value is known to be set.
        return com.microsoft.clarity.tj.f.a(
            repository.e()!!.getNegocio()
        )
    }

    fun getPhoneNumber(): String {
        return com.microsoft.clarity.tj.f.a(repository.f().phone)
    }

    fun getGeneratedClarification(): StateFlow<com.microsoft.clarity.sj.a<GeneratedClarificationBean>> {
        return generatedClarification
    }

    /**
     * Public, so code outside this class can reach the repository directly; every loader here also
     * goes through this accessor.
     */
    fun getRepository(): com.microsoft.clarity.zb.a {
        return repository
    }

    fun getTypeCollections() {
        viewModelScope.launch {
            // Feeds the paymentPlaces flow, with the same 500 and non-500 handling as
            // getClarificationTypes.
            paymentPlacesMutable.value = com.microsoft.clarity.sj.a.f()
            try {
                val collectionsList = getRepository().w()


                paymentPlacesMutable.value = com.microsoft.clarity.sj.a.success(collectionsList)

            } catch (e: Exception) {
                if (e is HttpException) {
                    if (e.code() == 500) {
                        val body =
                            e.response()!!.errorBody()!!.string()
                        val message =
                            try { JSONObject(body).optString("message", "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.") } catch (ex: Exception) { "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde." }
                        paymentPlacesMutable.value = com.microsoft.clarity.sj.a.a(message)
                    } else {
                        paymentPlacesMutable.value =
                            com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                } else {
                    paymentPlacesMutable.value = com.microsoft.clarity.sj.a.c(e)
                }
            }
        }
    }



    fun getUserClarification(): StateFlow<com.microsoft.clarity.sj.a<UserClarificationBeanParsed>> {
        return userClarification
    }



    fun hasSession(): Boolean {
        // Returns the repository's r() result unchanged.
        return repository.r()
    }
}
