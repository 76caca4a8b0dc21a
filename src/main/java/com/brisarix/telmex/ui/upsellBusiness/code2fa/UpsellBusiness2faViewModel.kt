/*
 * Drives the two-factor code screen. sendCode2fa and hire each publish ShowLoading, run a
 * repository call in viewModelScope, and map the returned v0 subtype to Code2faState events. All
 * events go through one MutableStateFlow, which getState exposes read-only, and every event is
 * followed at once by a return to Init. Thrown exceptions become error states that carry a fixed
 * Spanish fallback message.
 */
package com.brisarix.telmex.ui.upsellBusiness.code2fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisarix.telmex.model.upsell.HireResponseBean
import com.microsoft.clarity.hd.c
import com.microsoft.clarity.hd.e
import com.microsoft.clarity.yb.v0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class UpsellBusiness2faViewModel @Inject constructor(private val repository: e) : ViewModel() {

    /**
     * Starts at Init and returns to Init after every update, so a collector that subscribes later
     * sees Init rather than an old success or error.
     */
    private val state = MutableStateFlow<Code2faState>(Code2faState.Init)

    private fun prepareRequest(): e?{
        return null
    }

    // Publishes the new state, then resets it to Init so it is consumed only once
    private fun updateState(new: Code2faState) {
        state.update { new }
        state.update { Code2faState.Init }
    }

    fun getState(): StateFlow<Code2faState> {
        return state
    }

    fun getSelectedType(): String = repository.getCodeSentTo()

    private suspend fun sendCode2faService(code: String): v0<*> = repository.sendCode2fa(code)

    private suspend fun hireService(request: c?, otp: String, entertainmentTypeSelected: String): v0<*> =
        repository.hire(request, otp, entertainmentTypeSelected)

    fun sendCode2fa(token: String) {
        updateState(Code2faState.ShowLoading)

        viewModelScope.launch {
            try {
                prepareRequest()
                // The token argument is what the repository receives as the code.
                val response = sendCode2faService(token)
                // For v0.a, response.a() and response.b() supply the error code and message. Each
                // branch publishes HideLoading before its result.
                when (response){
                    is v0.a -> {
                        updateState(Code2faState.HideLoading)
                        updateState(Code2faState.ErrorSendCode2Fa(response.a(), response.b()))
                    }
                    is v0.b -> {
                        updateState(Code2faState.HideLoading)
                        updateState(Code2faState.SuccessResendSendCode2Fa)
                    }
                }
            } catch (e: Exception) {
                // The exception is mapped to an empty error code and a fixed message.
                updateState(Code2faState.ErrorSendCode2Fa("", "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."))
            }
        }
    }

    fun hire(family: c?, token: String?, otp: String, streaming: String, offerId: String) {
        updateState(Code2faState.ShowLoading)

        viewModelScope.launch {
            try {
                prepareRequest()
                // offerId is passed as the repository's entertainmentTypeSelected argument.
                val response = hireService(family, otp, offerId)
                when (response){
                    is v0.a -> {
                        updateState(Code2faState.HideLoading)
                        updateState(Code2faState.ErrorHire(response.a(), response.b()))
                    }
                    is v0.b -> {
                        updateState(Code2faState.HideLoading)
                        // The payload is cast to HireResponseBean and its serviceOrder becomes the
                        // success code. Any other payload type throws ClassCastException, which
                        // the catch below turns into ErrorHire.
                        val hireSuccessCode = (response.a() as HireResponseBean).serviceOrder
                        updateState(Code2faState.SuccessHire(hireSuccessCode))
                    }
                }
                // Runs after either branch, so HideLoading is published once more after the
                // result.
                updateState(Code2faState.HideLoading)
            } catch (e: Exception) {
                updateState(Code2faState.HideLoading)
                // Uses the exception's localized message when it has one, otherwise the fixed
                // fallback, always with an empty error code.
                updateState(Code2faState.ErrorHire("", e.localizedMessage ?: "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."))
            }
        }
    }
}
