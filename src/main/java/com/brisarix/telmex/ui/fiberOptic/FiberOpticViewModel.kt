/*
 * Runs five repository calls on the view model's coroutine scope and publishes each outcome
 * through its own state flow, which a screen collects. Each launcher sets its flow to a.f(), calls
 * one repository method, then stores either a.success with the result or an error value chosen
 * from the HTTP status and the JSON error body. It then suspends until the flow has a subscriber
 * and sets it back to a.e(), the value every flow starts with. The five flows are independent, so
 * different operations can run at the same time, and the companion factory builds the repository
 * from the application context.
 */
package com.brisarix.telmex.ui.fiberOptic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.fiberOptic.DueDateAvailabilityBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingRequest
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingBean
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingRequest
import com.brisarix.telmex.model.fiberOptic.GenerateOSMigrationFOBean
import com.brisarix.telmex.model.fiberOptic.ValidateMigrationFOBean
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Every launcher suspends on repository inside viewModelScope, so in-flight calls are cancelled
 * when the view model is cleared.
 */
class FiberOpticViewModel(val repository: com.microsoft.clarity.fc.a): ViewModel() {

    /**
     * Only this class writes the backing flow. It starts at a.e(), and validateMigrationFo returns
     * it to a.e() after each run.
     */
    private val validateMigrationState = MutableStateFlow<a<ValidateMigrationFOBean>>(a.e())
    /**
     * Screens get a read-only StateFlow, so they can collect it but not write it. The other four
     * public flows follow the same pattern.
     */
    val validateMigrationStateFlow: StateFlow<a<ValidateMigrationFOBean>>
        get() = validateMigrationState

    private val generateOSMigrationState = MutableStateFlow<a<GenerateOSMigrationFOBean>>(a.e())
    val generateOSMigrationStateFlow: StateFlow<a<GenerateOSMigrationFOBean>>
        get() = generateOSMigrationState

    private val dueDateAvailabilityState = MutableStateFlow<a<DueDateAvailabilityBean>>(a.e())
    val dueDateAvailabilityStateFlow: StateFlow<a<DueDateAvailabilityBean>>
        get() = dueDateAvailabilityState

    private val dueDateSchedulingState = MutableStateFlow<a<DueDateSchedulingBean>>(a.e())
    val dueDateSchedulingStateFlow: StateFlow<a<DueDateSchedulingBean>>
        get() = dueDateSchedulingState

    private val dueDateReschedulingState = MutableStateFlow<a<DueDateReschedulingBean>>(a.e())
    val dueDateReschedulingStateFlow: StateFlow<a<DueDateReschedulingBean>>
        get() = dueDateReschedulingState

    /**
     * Reads the phone field of whatever repository.f() returns, synchronously on the caller's
     * thread. No state flow is involved.
     */
    fun getCustomerPhone(): String = repository.f().phone

    /**
     * The returned Job lets a caller cancel the run. Each call launches a separate coroutine that
     * writes the same flow.
     */
    fun dueDateAvailability(folioOrder: String, library: String, movementType: String, previousScheduleId: String) = viewModelScope.launch {
        // This value is set before the call, so collectors see a.f() while the repository call is
        // suspended.
        dueDateAvailabilityState.value = a.f()
        try{
            val dataWS: DueDateAvailabilityBean = repository.u(folioOrder, library, movementType, previousScheduleId)
            // This result stays until a screen collects it; the reset below waits for one.
            dueDateAvailabilityState.value = a.success(dataWS)
        }catch (ec: Exception){
            // Errors take one of three paths. An HTTP 500 parses the body for the server's
            // message, any other HTTP status gets the fixed fallback text, and a non-HTTP
            // exception is passed whole to a.c.
            if(ec is HttpException){
                if(ec.code()==500){
                    // The error body is JSON with a message and an optional code
                    try {
                    // The !! calls throw if the response or its error body is null. That exception
                    // ends in the inner catch below, as does a JSONException from a non-JSON body
                    // or a missing "message" key.
                    val errorBodyStr = (ec.response()!!).errorBody()!!.string()
                    val mainObject = JSONObject(errorBodyStr)
                    val mensaje = mainObject.getString("message")
                    // For example, the body {"message":"X","code":"7"} gives a.d("X","7"), and
                    // {"message":"X"} gives a.a("X").
                    if(mainObject.has("code")) {
                        dueDateAvailabilityState.value = a.d(mensaje, mainObject.getString("code"))
                    }else{
                        dueDateAvailabilityState.value = a.a(mensaje)
                    }
                    } catch (e: Exception) {
                        // This branch is reached when the body is missing, is not JSON, or has no
                        // "message". The user then sees the same fallback text as for statuses
                        // other than 500.
                        dueDateAvailabilityState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                }else{
                    dueDateAvailabilityState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }else {
                // Here the original exception object goes to a.c, instead of a text message.
                dueDateAvailabilityState.value = a.c(ec)
            }
        }
        // The reset runs once the try or catch block completes and a screen collects.
        dueDateAvailabilityState.subscriptionCount.first { it > 0 }
        // After the reset, a collector that subscribes later sees a.e() instead of the finished
        // result. If a collector is already subscribed, first returns at once, and the reset
        // follows right after the result write.
        dueDateAvailabilityState.value = a.e()
    }

    /**
     * Follows the same steps as dueDateAvailability. It calls repository.v with the whole request
     * object and writes to dueDateReschedulingState.
     */
    fun dueDateRescheduling(request: DueDateReschedulingRequest) = viewModelScope.launch {
        dueDateReschedulingState.value = a.f()
        try{
            val dataWS = repository.v(request)
            dueDateReschedulingState.value = a.success(dataWS)
        }catch (ec: Exception){
            if(ec is HttpException){
                if(ec.code()==500){
                    // The error body is JSON with a message and an optional code
                    try {
                    val errorBodyStr = (ec.response()!!).errorBody()!!.string()
                    val mainObject = JSONObject(errorBodyStr)
                    val mensaje = mainObject.getString("message")
                    if(mainObject.has("code")) {
                        dueDateReschedulingState.value = a.d(mensaje, mainObject.getString("code"))
                    }else{
                        dueDateReschedulingState.value = a.a(mensaje)
                    }
                    } catch (e: Exception) {
                        dueDateReschedulingState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                }else{
                    dueDateReschedulingState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }else {
                dueDateReschedulingState.value = a.c(ec)
            }
        }
        // Works like the wait in dueDateAvailability: it suspends until dueDateReschedulingState
        // has a subscriber, then returns it to a.e().
        dueDateReschedulingState.subscriptionCount.first { it > 0 }
        dueDateReschedulingState.value = a.e()
    }

    /**
     * Calls repository.w with the request and writes dueDateSchedulingState. The 500 parsing,
     * fallback text and final reset match the other launchers.
     */
    fun dueDateScheduling(request: DueDateSchedulingRequest) = viewModelScope.launch {
        dueDateSchedulingState.value = a.f()
        try{
            val dataWS = repository.w(request)
            dueDateSchedulingState.value = a.success(dataWS)
        }catch (ec: Exception){
            if(ec is HttpException){
                if(ec.code()==500){
                    // The error body is JSON with a message and an optional code
                    try {
                    val errorBodyStr = (ec.response()!!).errorBody()!!.string()
                    val mainObject = JSONObject(errorBodyStr)
                    val mensaje = mainObject.getString("message")
                    if(mainObject.has("code")) {
                        dueDateSchedulingState.value = a.d(mensaje, mainObject.getString("code"))
                    }else{
                        dueDateSchedulingState.value = a.a(mensaje)
                    }
                    } catch (e: Exception) {
                        dueDateSchedulingState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                }else{
                    dueDateSchedulingState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }else {
                dueDateSchedulingState.value = a.c(ec)
            }
        }
        dueDateSchedulingState.subscriptionCount.first { it > 0 }
        dueDateSchedulingState.value = a.e()
    }

    /**
     * Passes the three strings to repository.x in this order. Error mapping and reset are the same
     * as in the other launchers, applied to generateOSMigrationState.
     */
    fun generateOSMigrationFO(library: String, equipment: String, cablePair: String) = viewModelScope.launch {
        generateOSMigrationState.value = a.f()
        try{
            val dataWS: GenerateOSMigrationFOBean = repository.x(library, equipment, cablePair)
            generateOSMigrationState.value = a.success(dataWS)
        }catch (ec: Exception){
            if(ec is HttpException){
                if(ec.code()==500){
                    // The error body is JSON with a message and an optional code
                    try {
                    val errorBodyStr = (ec.response()!!).errorBody()!!.string()
                    val mainObject = JSONObject(errorBodyStr)
                    val mensaje = mainObject.getString("message")
                    if(mainObject.has("code")) {
                        generateOSMigrationState.value = a.d(mensaje, mainObject.getString("code"))
                    }else{
                        generateOSMigrationState.value = a.a(mensaje)
                    }
                    } catch (e: Exception) {
                        generateOSMigrationState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                }else{
                    generateOSMigrationState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }else {
                generateOSMigrationState.value = a.c(ec)
            }
        }
        generateOSMigrationState.subscriptionCount.first { it > 0 }
        generateOSMigrationState.value = a.e()
    }

    /**
     * Calls repository.y() with no arguments and writes validateMigrationState, using the same
     * error mapping and wait-then-reset.
     */
    fun validateMigrationFo() = viewModelScope.launch {
        validateMigrationState.value = a.f()
        try{
            val dataWS: ValidateMigrationFOBean = repository.y()
            validateMigrationState.value = a.success(dataWS)
        }catch (ec: Exception){
            if(ec is HttpException){
                if(ec.code()==500){
                    // The error body is JSON with a message and an optional code
                    try {
                    val errorBodyStr = (ec.response()!!).errorBody()!!.string()
                    val mainObject = JSONObject(errorBodyStr)
                    val mensaje = mainObject.getString("message")
                    if(mainObject.has("code")) {
                        validateMigrationState.value = a.d(mensaje, mainObject.getString("code"))
                    }else{
                        validateMigrationState.value = a.a(mensaje)
                    }
                    } catch (e: Exception) {
                        validateMigrationState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                    }
                }else{
                    validateMigrationState.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                }
            }else {
                validateMigrationState.value = a.c(ec)
            }
        }
        validateMigrationState.subscriptionCount.first { it > 0 }
        validateMigrationState.value = a.e()
    }

    companion object{
        /**
         * Factory passed to ViewModelProvider. Because the constructor needs a repository, the
         * default no-argument creation path cannot build this view model.
         */
        val factory = object: ViewModelProvider.Factory{
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // If the extras lack APPLICATION_KEY, checkNotNull throws IllegalStateException,
                // so this factory works only where the provider supplies the application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // A fresh repository is built from the application context for each view model
                // created. modelClass is not consulted; the result is cast to T.
                return FiberOpticViewModel(
                    com.microsoft.clarity.fc.a(application.applicationContext)
                ) as T
            }
        }
    }
}
