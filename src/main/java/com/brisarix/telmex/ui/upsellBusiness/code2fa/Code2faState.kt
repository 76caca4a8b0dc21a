/*
 * Enumerates the states pushed to the two-factor code screen: idle Init, loading toggles, and
 * success or error results for sending the code and for hiring.
 */
package com.brisarix.telmex.ui.upsellBusiness.code2fa

sealed class Code2faState {
    data object Init: Code2faState()
    data object ShowLoading : Code2faState()
    data object HideLoading : Code2faState()
    data object SuccessResendSendCode2Fa : Code2faState()
    data class ErrorSendCode2Fa (val errorCode: String, val errorMessage: String): Code2faState()
    data class SuccessHire (val hireSuccessCode: String): Code2faState()
    data class ErrorHire (val errorCode: String, val errorMessage: String): Code2faState()
}
