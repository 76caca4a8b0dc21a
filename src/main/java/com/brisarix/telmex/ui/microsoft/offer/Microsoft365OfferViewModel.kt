/*
 * Builds a screen state for product offers: getOffer launches a coroutine that queries the
 * repository, assembles an OfferData and publishes it through one state flow that callers read via
 * uiState. Products from every subscription are flattened into summaries with positive license
 * counts, and these summaries and the plan keys go back to the repository to get the product list.
 * Failures become error states inside the same coroutine. The companion factory builds the
 * repository from the application context.
 */
package com.brisarix.telmex.ui.microsoft.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.microsoft.MicrosoftFinancialValidationsException
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.brisarix.telmex.model.microsoft.subscriptionlist.Product
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.yb.g0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class Microsoft365OfferViewModel(val repository: g0) : ViewModel() {

    /**
     * When the account id is empty, only products is set and the other fields keep these defaults.
     */
    data class OfferData(
        val products: List<MicrosoftProduct>,
        val subscriptionId: String? = null,
        val currentProducts: List<MicrosoftProductSummary> = emptyList(),
        val hasAccount: Boolean = false,
        val hasSubscription: Boolean = false
    )

    /**
     * Holds a.e() until getOffer first runs.
     */
    private val mutableState = MutableStateFlow<a<OfferData>>(a.e())
    val uiState: StateFlow<a<OfferData>> = mutableState

    fun getOffer() {
        viewModelScope.launch {
            // Set before any repository call, so each new call replaces the previous result.
            mutableState.value = a.f()
            try {
                if (repository.E()) {
                    val microsoftId = repository.v()
                    // An empty id sends two empty lists to y, and hasAccount stays false.
                    if (microsoftId.isEmpty()) {
                        val products = repository.y(emptyList(), emptyList())
                        mutableState.value = a.success(OfferData(products = products))
                        return@launch
                    }
                    val customerList = repository.C()
                    val products = ArrayList<Product>()
                    customerList.subscriptionList.forEach { products.addAll(it.productList) }
                    // Licenses "3" gives qty 3 and "0" is dropped; a non-numeric value throws
                    // NumberFormatException, which the catch below turns into a.c(error).
                    val microsoftProductSumList = products.map {
                        MicrosoftProductSummary(f.a(it.cveProduct), f.a(it.licenses).toInt())
                    }.filter { it.qty > 0 }
                    // One key per subscription, in order, with duplicates kept.
                    val cvePlans = customerList.subscriptionList.map { f.a(it.cvePlan) }
                    val productList = repository.y(cvePlans, microsoftProductSumList)
                    // The subscription id comes from the first CSP plan, if any
                    val subscriptionId = customerList.subscriptionList.find {
                        // If no plan matches, subscriptionId is null.
                        f.a(it.cvePlan) == "MICROSOFT_CSP"
                    }?.idSubscription
                    mutableState.value = a.success(
                        OfferData(
                            products = productList,
                            subscriptionId = subscriptionId,
                            currentProducts = microsoftProductSumList,
                            hasAccount = true
                        )
                    )
                }
            } catch (error: Exception) {
                if (error is MicrosoftFinancialValidationsException) {
                    // Only the code is kept, so code 12 becomes "Financial:12".
                    mutableState.value = a.a("Financial:${error.code}")
                } else {
                    mutableState.value = a.c(error)
                }
            }
        }
    }

    fun loadOffer() = getOffer()

    companion object {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException if the extras carry no application.
                val application = checkNotNull(extras[APPLICATION_KEY])
                val g0Instance = g0(application.applicationContext)
                return Microsoft365OfferViewModel(g0Instance) as T
            }
        }
    }
}
