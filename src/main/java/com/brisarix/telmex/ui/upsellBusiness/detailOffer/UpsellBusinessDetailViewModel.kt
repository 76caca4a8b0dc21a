/*
 * Drives the upsell offer detail screen through two actions, sending a 2FA code and checking
 * blocked services, each run in viewModelScope against the injected repository. Both publish
 * DetailOfferState values through updateState, which writes each state to a MutableStateFlow and
 * then at once sets it back to Init, so the exposed state rests at Init between events. Each
 * action first sets ShowLoading. It then branches on which v0 subtype the repository returns,
 * emitting either HideLoading plus an error state or a result state. The blocked-services path
 * also checks the response code, then matches the phone against four blocked lists to pick a
 * service name or a sentinel string.
 */
package com.brisarix.telmex.ui.upsellBusiness.detailOffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.model.upsell.BlockedServicesBean
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.ErrorBlockedService
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.ErrorSendCode2Fa
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.HideLoading
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.Init
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.NoBlockedServices
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.ShowBlockedService
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.ShowLoading
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.DetailOfferState.SuccessSendCode2Fa
import com.microsoft.clarity.hd.e
import com.microsoft.clarity.tj.s
import com.microsoft.clarity.yb.v0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class UpsellBusinessDetailViewModel @Inject constructor(private val repository: e) : ViewModel() {

    /**
     * Starts at Init, and only updateState writes it.
     */
    private val stateFlow = MutableStateFlow<DetailOfferState>(Init)
    val state: StateFlow<DetailOfferState> = stateFlow

    fun sendCode2faUpsell(code: String) {
        updateState(ShowLoading)
        viewModelScope.launch {
            try {
                val response = sendCode2fa(code)

                when (response) {
                    is v0.a -> {
                        emitState(HideLoading)
                        emitState(ErrorSendCode2Fa(response.a(), response.b()))
                    }
                    is v0.b -> {
                        emitState(HideLoading)
                        emitState(SuccessSendCode2Fa)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while sending or emitting becomes ErrorSendCode2Fa with an
                // empty code and a fixed message.
                emitState(
                    ErrorSendCode2Fa(
                        errorCode = "",
                        errorMessage = "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                    )
                )
            }
        }
    }

    fun validateBlockedServices(telephone: String?) {
        updateState(ShowLoading)
        viewModelScope.launch {
            val response = fetchBlockedServices()

            when (response) {
                is v0.a -> {
                    emitState(HideLoading)
                    emitState(ErrorBlockedService(response.a(), response.b()))
                }
                is v0.b -> {
                    // code is nullable, and contentEquals treats null as different from "00", so a
                    // null code becomes an error with errorCode "".
                    val code = response.a().code

                    if (!code.contentEquals("00")) {
                        emitState(
                            ErrorBlockedService(
                                errorCode = code ?: "",
                                errorMessage = response.a().description ?: ""
                            )
                        )
                        return@launch
                    }

                    // telephone is passed through unchanged, and a null or empty value yields
                    // NO_BLOCKED_SERVICES.
                    val blockedService = findBlockedService(response.a(), telephone)

                    // Only this sentinel is special-cased; MANY_BLOCKED_SERVICES and
                    // EXCEPTION_OCCURRED are emitted as ShowBlockedService like a real name.
                    if (blockedService == "NO_BLOCKED_SERVICES") {
                        emitState(NoBlockedServices)
                    } else {
                        emitState(ShowBlockedService(blockedService))
                    }
                }
            }
        }
    }

    private suspend fun sendCode2fa(code: String): v0<*> = repository.sendCode2fa(code)

    private suspend fun fetchBlockedServices(): v0<BlockedServicesBean> = repository.fetchBlockedServices()

    private fun emitState(state: DetailOfferState) {
        updateState(state)
    }

    /**
     * Returns the display name of the one matched blocked service, or one of three sentinels:
     * NO_BLOCKED_SERVICES, MANY_BLOCKED_SERVICES or EXCEPTION_OCCURRED.
     */
    private fun findBlockedService(
        blockedServicesResponse: BlockedServicesBean,
        telephone: String?
    ): String {
        return try {
            // A null blockeds throws here and is caught below, which returns EXCEPTION_OCCURRED.
            val blockeds = blockedServicesResponse.blockeds!!

            // Validar si no hay servicios bloqueados
            if (blockeds.hasNoBlockedServices()) {
                return "NO_BLOCKED_SERVICES"
            }

            // Holds at most one phone; null or "" gives an empty list, so no loop runs and the
            // count stays 0.
            val phones = telephone?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
            val allBlockedServices = blockeds.collectBlockedServices()

            var blockedServiceFound: String = ""
            var serviceFound = 0

            phones.forEach { phone ->
                allBlockedServices.forEach { blockedService ->
                    if (s.b(phone) == s.b(blockedService)) {
                        // The stored name comes from the phone side, not from the list entry,
                        // after both were compared through s.b.
                        val friendlyName = s.b(phone).normalizeServiceName()

                        // Solo incrementamos el contador si el servicio es diferente del último encontrado
                        if (friendlyName != blockedServiceFound) {
                            serviceFound++
                            blockedServiceFound = friendlyName
                        }
                    }
                }
            }

            when {
                // Zero matches fall to the else branch and give NO_BLOCKED_SERVICES.
                serviceFound == 1 -> blockedServiceFound
                serviceFound > 1 -> "MANY_BLOCKED_SERVICES"
                else -> "NO_BLOCKED_SERVICES"
            }

        } catch (e: Exception) {
            "EXCEPTION_OCCURRED"
        }
    }

    private fun BlockedServicesBean.Blockeds.hasNoBlockedServices(): Boolean {
        // True only when all four lists are empty; a single entry in any of them makes it false.
        return this.entretainment.isEmpty() &&
                this.streaming.isEmpty() &&
                this.standalone.isEmpty() &&
                this.others.isEmpty()
    }

    private fun BlockedServicesBean.Blockeds.collectBlockedServices(): List<String> {
        // Concatenates the lists in the order entretainment, streaming, standalone, others and
        // keeps duplicates.
        val allServices = mutableListOf<String>()

        allServices.addAll(this.entretainment)
        allServices.addAll(this.streaming)
        allServices.addAll(this.standalone)
        allServices.addAll(this.others)

        return allServices
    }

    private fun String.normalizeServiceName(): String {
        // This is a substring test, so a name such as NFX_PREMIUM becomes Netflix and other names
        // pass through unchanged.
        return if (this.contains("NFX")) "Netflix" else this
    }

    /**
     * Writes newState and then Init, each with a compareAndSet loop that rereads the current value
     * and retries if another writer changed it in between.
     */
    private fun updateState(newState: DetailOfferState) {
        do {
            val state = stateFlow.value
        } while (!stateFlow.compareAndSet(state, newState))
        // Resetting to Init means setting the same state twice in a row, such as ShowLoading,
        // still changes the value, which StateFlow would otherwise ignore as equal. A collector
        // that reads after the reset sees Init instead.
        do {
            val state = stateFlow.value
        } while (!stateFlow.compareAndSet(state, Init))
    }

}
