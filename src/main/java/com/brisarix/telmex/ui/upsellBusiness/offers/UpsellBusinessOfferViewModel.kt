/*
 * Loads a business customer's current package plus the offers and price items that go with it, and
 * publishes every screen state through one StateFlow of OffersState. getOffers and selectOption
 * both fetch the same triple from the repository and store the package, offers and price items in
 * mutable fields. Each offer then gets a count of its services from getServicesForPackage. Next
 * comes ShowCurrentPlan and then the offer list, which selectOption narrows with filterOffers. The
 * caller's setters record the chosen offer, offer code and package, and selectPrice reads them to
 * find a price, apply a matching discount and emit SuccessFindPrice, so a load and those
 * selections must come before it for a match to be found.
 */
package com.brisarix.telmex.ui.upsellBusiness.offers

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brisarix.telmex.model.upsell.DirectDebitBean
import com.brisarix.telmex.model.upsell.PriceItemBean
import com.brisarix.telmex.model.upsell.StreamingPromotionBean
import com.microsoft.clarity.gd.i
import com.microsoft.clarity.hd.b
import com.microsoft.clarity.hd.c
import com.microsoft.clarity.hd.d
import com.microsoft.clarity.hd.e
import com.microsoft.clarity.tj.a
import com.microsoft.clarity.yb.c
import com.microsoft.clarity.yb.v0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class UpsellBusinessOfferViewModel @Inject constructor(private val repository: e) : ViewModel() {
    /**
     * Init is the starting state, before any load has been requested.
     */
    private val uiState = MutableStateFlow<OffersState>(OffersState.Init)
    /**
     * Filter mode set by selectOption; filterOffers acts only on 1 and 2, so the initial 0 or any
     * other value emits nothing.
     */
    private var optionIndex = 0
    private var offers: List<c> = emptyList()
    private var priceItems: List<PriceItemBean> = emptyList()
    /**
     * Result of selectPrice: null until it runs, then the found value, or "" when no price item
     * matched.
     */
    private var selectedPrice: String? = null
    private var selectedPackage: d? = null
    private var discountApplied = false
    /**
     * Empty means no offer code chosen; filterOffers then accepts any b() entry and selectPrice
     * falls back to the package's b() code.
     */
    private var selectedOfferCode = ""
    private var selectedPriceCode = ""
    private var selectedOffer: c? = null
    private var streamingEnabled = false
    private var directDebitAvailable = false
    private var streamingPromotionActive = false
    /**
     * Assigned only when an offer's f() equals the package's g(); otherwise it keeps its previous
     * value, and it backs getActiveOffer when no offer is selected.
     */
    private var defaultOffer: c? = null

    fun getOffers() {
        uiState.update { OffersState.ShowLoading }
        viewModelScope.launch {
            // The same fetch is repeated by selectOption while offers is still empty.
            when (val responseModel: v0<Triple<d, List<c>, List<PriceItemBean>>> =
                repository.getBusinessPackageBaseUpsell()) {
                is v0.b -> {
                    // selectedPackage must be assigned before getDirectDebit is called, because
                    // that coroutine reads it after its own fetch.
                    selectedPackage = responseModel.a().first as d
                    offers = responseModel.a().second as List<c>
                    priceItems = responseModel.a().third as List<PriceItemBean>
                    // Usar el primer offer como default solo si coincide con el priceCode
                    offers.firstOrNull {
                        it.f().equals(selectedPackage?.g())
                    }?.let { defaultOffer = it }
                    // Both launch separate coroutines, so they may complete after the offer list
                    // below has already been emitted.
                    getDirectDebit()
                    getStreamingPromotion()
                    // ---- Servicios ----
                    packageObjects = repository.getBusinessPackages()
                    // Each offer receives, through n(), the number of services listed under its
                    // f() code.
                    offers.forEach { offer ->
                        offer.n(getServicesForPackage(offer.f()).size)
                    }

                    // Emitir el paquete actual solo si se pudo asignar
                    selectedPackage?.let { pkg ->
                        uiState.update {
                            OffersState.ShowCurrentPlan(
                                upsellBusinessPlanModel = pkg,
                                svaProductList = getServicesForPackage(pkg.g())
                            )
                        }
                    }
                    // The full list is emitted unfiltered and without an optionSelected value.
                    uiState.update {
                        OffersState.SuccessGetOffers(
                            offers = offers
                        )
                    }
                    uiState.update { OffersState.HideLoading }
                }

                is v0.a -> {
                    // Loading is hidden first, then the error state carries both values of the
                    // response.
                    uiState.update { OffersState.HideLoading }
                    uiState.update {
                        OffersState.ErrorGetOffers(
                            responseModel.a(),
                            responseModel.b()
                        )
                    }
                }
            }
        }
    }

    private fun getStreamingPromotion() {
        viewModelScope.launch {
            // A null response leaves both streaming flags unchanged.
            val response: StreamingPromotionBean? = repository.fetchStreamingPromotions()
            response?.let { bean ->
                for (promotion in bean.getStreamingPromotions()) {
                    val item = promotion.getItem().c()
                    // The first promotion with one of these two item codes sets both flags true
                    // and stops the scan; nothing here ever sets them back to false.
                    if (item == "BONF8" || item == "BONF9") {
                        setStreamingEnabled(true)
                        setStreamingPromotionActive(true)
                        break
                    }
                }
            }
        }
    }

    private fun getDirectDebit() {
        viewModelScope.launch {
            val response: DirectDebitBean? = repository.getDirectDebit()

            // Nothing happens when the package or its f() is null; otherwise direct debit becomes
            // available when the response code is "00" or f() as a number is below 80, so an f()
            // of "75" enables it whatever the response says.
            selectedPackage?.f()?.let { tipoPago ->
                if (response?.getCode() == "00" || tipoPago.toInt() < 80) {
                    setDirectDebitAvailable(true)
                }
            }
        }
    }

    /**
     * Package objects from the repository; empty until a load finishes, so getServicesForPackage
     * returns an empty list before then.
     */
    private var packageObjects: List<JsonObject> = listOf()

    /**
     * Collects entries from every object whose serviceCode, after a(), equals packageCode,
     * following each JsonObject's entry order. Keys not listed below, serviceCode included, add
     * nothing. Example: a matching object with website "1" and businessEmail "5" yields two
     * entries, in whichever order those keys appear in the JSON.
     */
    fun getServicesForPackage(packageCode: String): List<b> {
        val services = mutableListOf<b>()
        for (obj in packageObjects) {
            val code = obj["serviceCode"]?.asString?.a()
            if (packageCode == code) {
                for ((key, value) in obj.entrySet()) {
                    // Every entry's value is read as a string, serviceCode included.
                    val valorLimpio = value.asString.a()
                    when (key) {
                        "claroDrive" -> {
                            // Keys in this group add an entry only when the value is neither "0"
                            // nor empty; this one shows fixed detail text and ignores the value
                            // itself.
                            if (valorLimpio != "0")
                                if (valorLimpio.isNotEmpty()) {
                                    services.add(
                                        b(
                                            "claroDrive",
                                            "Claro drive",
                                            "300 GB",
                                        )
                                    )
                                }
                        }

                        "internetSecurity" -> {
                            // Here the value itself becomes the entry's detail text.
                            if (valorLimpio != "0")
                                if (valorLimpio.isNotEmpty()) {
                                    services.add(
                                        b(
                                            "internetSecurity",
                                            "Antivirus\nSeguridad Internet",
                                            valorLimpio,
                                        )
                                    )
                                }

                        }

                        "basicAdministration" -> {
                            if (valorLimpio != "0")
                                if (valorLimpio.isNotEmpty()) {
                                    services.add(
                                        b(
                                            "basicAdministration",
                                            "ADM Factura\nBásico",
                                            "Facturación electrónica ilimitada",
                                        )
                                    )
                                }

                        }

                        "invoiceAdministration" -> {
                            if (valorLimpio != "0")
                                if (valorLimpio.isNotEmpty()) {
                                    services.add(
                                        b(
                                            "invoiceAdministration",
                                            "ADM Factura",
                                            "Facturación electrónica ilimitada"
                                        )
                                    )
                                }
                        }

                        "businessEmail" -> {
                            // businessEmail is added even when its value is empty; only "0"
                            // excludes it.
                            if (valorLimpio != "0") {
                                services.add(
                                    b(
                                        "businessEmail",
                                        "Correo Negocio",
                                        valorLimpio,
                                    )
                                )
                            }
                        }

                        "informationBackup" -> {
                            if (valorLimpio != "0") {
                                if (valorLimpio.isNotEmpty()) {
                                    services.add(
                                        b(
                                            "informationBackup",
                                            "Respaldo de\nInformación",
                                            valorLimpio,
                                        )
                                    )
                                }
                            }
                        }

                        "website" -> {
                            // This key and the ones after it add an entry only for exactly "1";
                            // "0", "2" or an empty value add nothing.
                            if (valorLimpio == "1") services.add(
                                b(
                                    "website",
                                    "Página Web",
                                    "dominio.com.mx"
                                )
                            )
                        }

                        "yellowPages" -> {
                            if (valorLimpio == "1") services.add(
                                b(
                                    "yellowPages", "Publicidad en Sección amarilla", ""
                                )
                            )
                        }

                        "googleMyBusiness" -> {
                            if (valorLimpio == "1") services.add(
                                b(
                                    "googleMyBusiness", "Google\nMi Negocio", "Asesoría profesional "
                                )
                            )
                        }

                        "businessWhatsApp" -> {
                            if (valorLimpio == "1") services.add(
                                b(
                                    "businessWhatsApp",
                                    "WhatsApp Empresarial",
                                    "Asesoría profesional "
                                )
                            )
                        }

                        "facebookFanpage" -> {
                            if (valorLimpio == "1") services.add(
                                b(
                                    "facebookFanpage", "Facebook Fanpage", "Asesoría profesional "
                                )
                            )
                        }
                    }
                }
            }
        }
        return services
    }


    /**
     * Emits a narrowed copy of offers for optionIndex and leaves offers itself untouched; values
     * other than 1 or 2 emit nothing.
     */
    private fun filterOffers() {
        when (optionIndex) {
            1 -> {
                // Keeps offers whose e() value, with "$" removed, is greater than the package's
                // h() value and that carry a matching code. Example: "$599" against "$499"
                // compares 599.0 > 499.0 and passes if a code matches; a null package or h() drops
                // every offer.
                val filteredOffers = offers.filter { offer ->
                    val offerPrice = offer.e().replace("\$", "")
                    val packagePrice =
                        selectedPackage?.h()?.replace("\$", "") ?: return@filter false
                    val offerMatchesCode = offer.b()
                        .any { selectedOfferCode.isEmpty() || it.c().contentEquals(selectedOfferCode) }
                    offerPrice.toDouble() > packagePrice.toDouble() && offerMatchesCode
                }
                uiState.update {
                    OffersState.SuccessGetOffers(
                        offers = filteredOffers, optionSelected = optionIndex
                    )
                }
            }

            2 -> {
                // Keeps only offers that have at least one b() entry.
                val filteredOffers = offers.filter { it.b().isNotEmpty() }
                uiState.update {
                    OffersState.SuccessGetOffers(
                        offers = filteredOffers, optionSelected = optionIndex
                    )
                }
            }
        }

    }

    fun selectOption(option: Int) {
        // Stored first so filterOffers reads the new option whether it runs now or after the
        // fetch.
        optionIndex = option
        if (offers.isEmpty()) {
            // offers is empty before any load and also after a load that returned no offers, so
            // both cases fetch again.
            viewModelScope.launch {
                uiState.update { OffersState.ShowLoading }
                // Same fetch as getOffers, but getDirectDebit and getStreamingPromotion are not
                // called and a filtered list replaces the full one.
                when (val responseModel: v0<Triple<d, List<c>, List<PriceItemBean>>> =
                    repository.getBusinessPackageBaseUpsell()) {
                    is v0.b -> {

                        selectedPackage = responseModel.a().first as d
                        offers = responseModel.a().second as List<c>
                        priceItems = responseModel.a().third as List<PriceItemBean>
                        // Usar el primer offer como default solo si coincide con el priceCode
                        offers
                            .firstOrNull {
                                it.f().equals(selectedPackage?.g())
                            }?.let { defaultOffer = it }
                        packageObjects = repository.getBusinessPackages()
                        offers.forEach { offer ->
                            offer.n(getServicesForPackage(offer.f()).size)
                        }

                        // Emitir el paquete actual solo si se pudo asignar
                        selectedPackage?.let { pkg ->
                            uiState.update {
                                OffersState.ShowCurrentPlan(
                                    upsellBusinessPlanModel = pkg,
                                    svaProductList = getServicesForPackage(pkg.g())
                                )
                            }
                        }

                        // Runs after ShowCurrentPlan, so the filtered list is the state emitted
                        // just before HideLoading.
                        filterOffers()
                        uiState.update { OffersState.HideLoading }
                    }

                    is v0.a -> {
                        uiState.update { OffersState.HideLoading }
                        uiState.update {
                            OffersState.ErrorGetOffers(
                                responseModel.a(),
                                responseModel.b()
                            )
                        }
                    }
                }
            }
        } else {
            filterOffers()
        }
    }

    /**
     * Looks up the price item for the current selection, applies the selected offer's discount
     * through i(), keeps the result in selectedPrice, hands it to the selected offer's m() and
     * emits it.
     */
    fun selectPrice() {
        val priceItemMatch = priceItems.find { price ->
            val offerCode = if (selectedOfferCode.isEmpty()) {
                selectedPackage?.b().orEmpty()
            } else {
                selectedOfferCode
            }

            val priceServiceCode = price.getEntretainment().a()
            // NFX10 and NFX07 are accepted for each other; every other code must match exactly.
            var isEntertainment =
                priceServiceCode == offerCode || (priceServiceCode == "NFX10" && offerCode == "NFX07") || (priceServiceCode == "NFX07" && offerCode == "NFX10")

            // Comes from the selected offer's f(), else the package's g(); when both are null no
            // item can match.
            var selectedCode =
                selectedOffer?.f() ?: selectedPackage?.g()
            Log.d(
                "PRICE_OFFER",
                "${price.getEntretainment().a()} ${price.getPrice().a()} - priceCode: ${price.getCodeService().a()}  offerCode: $selectedCode"
            )
            price.getCodeService().a().equals(selectedCode) && isEntertainment
        }
        // find returns the first item that passes both checks, or null, which makes selectedPrice
        // null.
        selectedPrice = priceItemMatch?.getPrice()?.a()

        var discount = ""
        // Each matching entry overwrites discount, so the last match in b() wins; an empty matched
        // value becomes "$0" so the match still counts.
        selectedOffer?.b()?.forEach {
            if (selectedOfferCode.isNotEmpty()) {
                if (it.c().contentEquals(selectedOfferCode)) {
                    discount = it.a()
                    if (discount.isEmpty()) discount = "\$0"
                }
            } else {
                if (it.c().equals(selectedPackage?.b())) {
                    discount = it.a()
                    if (discount.isEmpty()) discount = "\$0"
                }
            }
        }

        // i() is applied only after a match; with no selected offer discount stays empty and the
        // found value is kept as is.
        if (discount.isNotEmpty()) selectedPrice = selectedPrice?.i(discount)
        // also returns its receiver, so the run block executes only when selectedPrice is null and
        // stores "" for the emitted state.
        selectedPrice?.also {
            selectedOffer?.m(it)
        } ?: run {
            selectedPrice = ""
        }
        uiState.update {
            OffersState.SuccessFindPrice(
                price = selectedPrice
            )
        }
    }

    companion object {

    }

    /**
     * Read-only view of the state for collectors.
     */
    fun getUiStateFlow(): StateFlow<OffersState> = uiState

    fun getSelectedPackage() = selectedPackage

    fun getOptionIndex() = optionIndex

    fun getSelectedPrice() = selectedPrice

    fun isDiscountApplied() = discountApplied

    fun setStreamingEnabled(active: Boolean) {
        streamingEnabled = active
    }

    fun setDiscountApplied(discountApplied: Boolean) {
        this.discountApplied = discountApplied
    }

    fun setDirectDebitAvailable(directDebitAvailable: Boolean) {
        this.directDebitAvailable = directDebitAvailable
    }

    fun setSelectedOfferCode(selectedOfferCode: String) {
        this.selectedOfferCode = selectedOfferCode
    }

    fun setSelectedPriceCode(selectedPriceCode: String) {
        this.selectedPriceCode = selectedPriceCode
    }

    fun setSelectedOffer(offer: c?) {
        selectedOffer = offer
    }

    fun setStreamingPromotionActive(active: Boolean) {
        streamingPromotionActive = active
    }

    fun setSelectedPackage(value: d?) {
        selectedPackage = value
    }

    fun getSelectedOfferCode() = selectedOfferCode

    fun getSelectedPriceCode() = selectedPriceCode

    fun getSelectedOffer() = selectedOffer

    /**
     * Falls back to defaultOffer when nothing is selected; both may be null.
     */
    fun getActiveOffer() = selectedOffer ?: defaultOffer

    fun isStreamingActive() = streamingPromotionActive

    /**
     * Clears only the offer selection; offers, package and selectedPrice remain, so a later
     * selectPrice matches against the package's codes.
     */
    fun reset() {
        selectedOffer = null
        selectedOfferCode = ""
        uiState.update { OffersState.SuccessDeleteCart }
    }
}
