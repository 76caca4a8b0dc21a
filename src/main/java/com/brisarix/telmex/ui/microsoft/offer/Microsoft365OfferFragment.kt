/*
 * Drives an offer screen from the state flow of a fragment-scoped view model, which is loaded in
 * onViewCreated only if it has no data yet. When the state passes its checks, products with fewer
 * than 300 hired licenses go into the list adapter together with a title, and current products,
 * email and upgrade flag are copied into an activity-scoped view model shared with later screens.
 * Every other outcome navigates to the error fragment with a numeric errorCode. The adapter's two
 * callbacks send tracking strings, and one also stores the chosen products before navigating to
 * the summary fragment.
 */
package com.brisarix.telmex.ui.microsoft.offer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisarix.telmex.ui.microsoft.Microsoft365ViewModel
import com.microsoft.clarity.kd.n6
import com.microsoft.clarity.tj.p
import com.microsoft.clarity.yd.a
import com.microsoft.clarity.yg.j
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class Microsoft365OfferFragment : a() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and requireBinding
     * throws outside that window.
     */
    private var binding: n6? = null
    private val requireBinding get() = binding!!

    /**
     * This model is scoped to the fragment, so it survives view recreation while the fragment is
     * on the back stack, and its last state is re-collected instead of reloaded.
     */
    val summaryViewModel: Microsoft365OfferViewModel by viewModels { Microsoft365OfferViewModel.factory }
    /**
     * Shared with other fragments of the same activity, which is how selected products, email,
     * upgrade flag and summaries reach the next screens.
     */
    private val offerViewModel: Microsoft365ViewModel by activityViewModels { Microsoft365ViewModel.getFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, which it reaches after
            // onCreateView and leaves before onDestroyView, so requireBinding is set whenever this
            // block runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                summaryViewModel.uiState.collect { state ->
                    if (state.a) return@collect
                    // When b is true, e_3 is shown and the rest of this state is ignored, while a
                    // being true skips the state entirely, including hiding e_3.
                    if (state.b) {
                        e_3.show()
                        return@collect
                    } else {
                        e_3.hide()

                        if (state.c) {
                            when (state.f.products.isNotEmpty()) {
                                true -> {
                                    // An empty product list never reaches here, since all would be
                                    // true for it, which is why the emptiness test comes first.
                                    when (state.f.products.all { it.hiredLicenses == 300 }) {
                                        true -> {
                                            // Every product is already at the license limit
                                            requireBinding.g().findNavController().navigate(
                                                R.id.action_microsoft365OfferFragment_to_microsoft365ErrorFragment,
                                                bundleOf("errorCode" to 2009)
                                            )
                                        }

                                        false -> {
                                            // Products above 300 are dropped as well, so a list
                                            // like [300, 450] shows nothing here even though the
                                            // check above failed. For [300, 120, 0] the list
                                            // becomes [120, 0].
                                            val filteredOfferList =
                                                state.f.products.filter { it.hiredLicenses < 300 }

                                            (requireBinding.b_3.adapter as j).apply {
                                                K(filteredOfferList)
                                                // For [120, 0], newClient is false because one
                                                // product already has hired licenses, so the
                                                // existing-client title is used. For [0, 0] the
                                                // new-client title is used.
                                                val newClient = filteredOfferList.none { it.hiredLicenses > 0 }
                                                val planTitle = if (newClient) {
                                                    getString(R.string.ms_365_new_client_offer_title)
                                                } else {
                                                    getString(R.string.ms_365_existent_client_offer_title)
                                                }
                                                L(planTitle)
                                            }

                                            // These values feed the shared model before the user
                                            // picks anything; upgrade also picks the screen string
                                            // in the item callback below.
                                            offerViewModel.apply {
                                                selectedProducts.addAll(state.f.currentProducts)
                                                setEmail(state.f.subscriptionId)
                                                upgrade = state.f.hasAccount
                                            }
                                        }
                                    }
                                }

                                false -> {
                                    requireBinding.g().findNavController().navigate(
                                        R.id.action_microsoft365OfferFragment_to_microsoft365ErrorFragment,
                                        bundleOf("errorCode" to 2001)
                                    )
                                }
                            }
                        } else {
                            // Financial errors carry their code after the ':' separator
                            val errorCode = state.e.let {
                                // For example, "Financial:1234" yields 1234, while any message
                                // without "Financial" yields 2000.
                                if (it.contains("Financial")) {
                                    it.substringAfter(':').toInt()
                                } else {
                                    2000
                                }
                            }

                            requireBinding.g().findNavController().navigate(
                                R.id.action_microsoft365OfferFragment_to_microsoft365ErrorFragment,
                                bundleOf("errorCode" to errorCode)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = n6.c(inflater, container, false)
        return requireBinding.g()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("MICROSOFT", "Offer: onViewCreated")

        requireBinding.b_3.layoutManager = LinearLayoutManager(requireContext())
        // The first callback receives a product code. M365_NB, M365_NE and M365_NP map to their
        // input labels and any other code maps to an empty string, and the same screen and label
        // strings go to both L and p.a.
        requireBinding.b_3.adapter = j(
            { value ->
                L(
                    if (offerViewModel.upgrade) {
                        "Upsell_Seleccion_de_planes365"
                    } else {
                        "Seleccion_de_planes365"
                    },
                    when (value) {
                        "M365_NB" -> "Input_numero_de_licencias_basico"
                        "M365_NE" -> "Input_numero_de_licencias_estandar"
                        "M365_NP" -> "Input_numero_de_licencias_premium"
                        else -> ""
                    },
                    "button_press"
                )
                // Same strings as the L call above, plus the phone value from the shared model.
                p.a(
                    if (!offerViewModel.upgrade) {
                        "Seleccion_de_planes365"
                    } else {
                        "Upsell_Seleccion_de_planes365"
                    },
                    when (value) {
                        "M365_NB" -> "Input_numero_de_licencias_basico"
                        "M365_NE" -> "Input_numero_de_licencias_estandar"
                        "M365_NP" -> "Input_numero_de_licencias_premium"
                        else -> ""
                    },
                    "button_press",
                    offerViewModel.getPhone8()
                )
            },
            { selectedProductList ->
                J(
                    "select_content",
                    "Aumenta_Microsoft_365_negocio",
                    "Aumenta_Microsoft_365_negocio",
                    "Aumenta_Microsoft_365_negocio",
                    "button_press",
                    "btn_continuar"
                )

                // Clearing first replaces the previous selection rather than appending to it when
                // the user comes back and continues again.
                offerViewModel.productSummaries.clear()
                offerViewModel.productSummaries.addAll(selectedProductList)
                requireBinding.g().findNavController().navigate(
                    R.id.action_microsoft365OfferFragment_to_microsoft365SummaryFragment
                )
            }
        )

        // Loads only when there is no success flag and no data yet, so returning to this fragment
        // with data already present does not fetch again.
        if (!summaryViewModel.uiState.value.c && summaryViewModel.uiState.value.f == null) {
            summaryViewModel.loadOffer()
        }
    }

    override fun H() {
        // Do nothing
    }

}
