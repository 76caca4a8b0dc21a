/*
 * Turns the view model's request-state flows into FiberOpticResponse values for the scheduler
 * screen. It also exposes view-model calls and bean fields under the names that screen uses. Each
 * state property runs its flow through responses(), which drops items whose a flag is set and maps
 * the rest to Loading, Success or Failure.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.DueDateAvailabilityBean
import com.brisarix.telmex.model.fiberOptic.DueDateReschedulingBean
import com.brisarix.telmex.model.fiberOptic.DueDateSchedulingBean
import com.brisarix.telmex.model.fiberOptic.GenerateOSMigrationFOBean
import com.brisarix.telmex.model.fiberOptic.ValidateMigrationFOBean
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The result of one fiber-optic request as the scheduler screen reads it. */
sealed class FiberOpticResponse<out T> {
    data class Success<T>(val data: T) : FiberOpticResponse<T>()
    /**
     * Because the class is declared with out T, Failure and the object states, typed with Nothing,
     * fit any FiberOpticResponse<T>.
     */
    data class Failure(val message: String) : FiberOpticResponse<Nothing>()
    object Loading : FiberOpticResponse<Nothing>()
    object Expired : FiberOpticResponse<Nothing>()
    object TokenFailure : FiberOpticResponse<Nothing>()
    object TokenPending : FiberOpticResponse<Nothing>()
}

/** The view model's request states as responses; the idle state between requests is skipped. */
private fun <T> Flow<a<T>>.responses(): Flow<FiberOpticResponse<T>> = filter { !it.a }.map {
    // b is tested before c, so an item with both set reads as Loading. With neither set, the item
    // becomes a Failure carrying e, or "" when e is null.
    when {
        it.b -> FiberOpticResponse.Loading
        it.c -> FiberOpticResponse.Success(it.f)
        else -> FiberOpticResponse.Failure(it.e ?: "")
    }
}

// The members the scheduler screen calls on FiberOpticViewModel, under the screen's names.

fun FiberOpticViewModel.validateMigration() = validateMigrationFo()
fun FiberOpticViewModel.generateMigrationNumbers(name: String, lastName: String, phone: String) =
    generateOSMigrationFO(name, lastName, phone)
fun FiberOpticViewModel.getPhoneNumber(): String = getCustomerPhone()
val FiberOpticViewModel.migrationValidationState: Flow<FiberOpticResponse<ValidateMigrationFOBean>>
    get() = validateMigrationStateFlow.responses()
val FiberOpticViewModel.migrationNumbersState: Flow<FiberOpticResponse<GenerateOSMigrationFOBean>>
    get() = generateOSMigrationStateFlow.responses()
val FiberOpticViewModel.dueDateAvailabilityState: Flow<FiberOpticResponse<DueDateAvailabilityBean>>
    get() = dueDateAvailabilityStateFlow.responses()
val FiberOpticViewModel.dueDateSchedulingState: Flow<FiberOpticResponse<DueDateSchedulingBean>>
    get() = dueDateSchedulingStateFlow.responses()
val FiberOpticViewModel.dueDateReschedulingState: Flow<FiberOpticResponse<DueDateReschedulingBean>>
    get() = dueDateReschedulingStateFlow.responses()

/** The order and folio of a scheduled installation. */
val DueDateSchedulingBean.orderId: String get() = idGuide
/**
 * Both bean types expose idGuide as orderId and idReservation as folio, so the screen reads a
 * scheduling and a rescheduling result the same way.
 */
val DueDateSchedulingBean.folio: String get() = idReservation
val DueDateReschedulingBean.orderId: String get() = idGuide
val DueDateReschedulingBean.folio: String get() = idReservation
