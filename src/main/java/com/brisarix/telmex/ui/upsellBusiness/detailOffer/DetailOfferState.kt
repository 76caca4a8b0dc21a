/*
 * Possible states of the upsell offer detail screen: loading on and off, the result of sending a
 * 2FA code, and the outcomes of the blocked-services check, some carrying an error code and
 * message.
 */
package com.brisarix.telmex.ui.upsellBusiness.detailOffer

sealed class DetailOfferState {
    data object Init: DetailOfferState()
    data object ShowLoading: DetailOfferState()
    data object HideLoading: DetailOfferState()
    data class ErrorSendCode2Fa(
        val errorCode: String, val errorMessage: String
    ): DetailOfferState()
    data object SuccessSendCode2Fa: DetailOfferState()
    data class ErrorBlockedService(val errorCode: String, val errorMessage: String): DetailOfferState()
    data class ShowBlockedService(val service: String): DetailOfferState()
    data object NoBlockedServices: DetailOfferState()
}
