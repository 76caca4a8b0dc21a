/*
 * Lists the states the offers screen can take as a sealed hierarchy, so a when expression over it
 * can be exhaustive without an else branch.
 */
package com.brisarix.telmex.ui.upsellBusiness.offers

sealed class OffersState {
    data object Init : OffersState()
    data object ShowLoading : OffersState()
    data object HideLoading : OffersState()
    data object WithoutOffers : OffersState()
    /**
     * Both fields default to null, so SuccessFindPrice() carries neither price nor bonus.
     */
    data class SuccessFindPrice(val price : String? = null, val bonus : String? = null) : OffersState()
    data class ErrorGetOffers(val errorCode: String, val errorMessage: String) : OffersState()
    data class SuccessGetOffers(
        val offers: List<com.microsoft.clarity.hd.c>,
        val optionSelected: Int? = null
    ) : OffersState()
    data class ShowCurrentPlan(val upsellBusinessPlanModel: com.microsoft.clarity.hd.d, val svaProductList : List<com.microsoft.clarity.hd.b>) : OffersState()
    data object SuccessDeleteCart : OffersState()
}
