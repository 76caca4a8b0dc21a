/*
 * Shows the confirmation screen after a business upsell purchase, using the offer, package and
 * price the user selected, which are read from a view model shared with the host activity. On view
 * creation it fills the benefits list and success text, wires buttons that log an analytics event
 * before acting, and sets up a collapsible summary panel. The selected offer code decides which
 * success message appears and whether the matching service block is visible.
 */
package com.brisarix.telmex.ui.upsellBusiness.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferViewModel
import com.microsoft.clarity.fj.g
import com.microsoft.clarity.kd.k8
import com.telmex.mitelmex.R

class UpsellBusinessConfirmationFragment :
    BaseFragment<k8>(k8::c) {

    private val confirmationViewModel: com.microsoft.clarity.hj.f by viewModels()
    /**
     * Scoped to the activity, so it holds the same selection state as other screens in that
     * activity rather than a fresh copy.
     */
    private val offersViewModel: UpsellBusinessOfferViewModel by activityViewModels()

    private var benefitsAdapter: g? = null

    private var statusText = ""

    private fun setupBenefits() {
        // With no selected offer, the empty code is passed on, so the service list is looked up
        // for an empty code.
        val selectedOfferCode = offersViewModel.getSelectedOffer()?.f() ?: ""
        val services = offersViewModel.getServicesForPackage(selectedOfferCode)

        benefitsAdapter = g(services)
        binding.l.adapter = benefitsAdapter

        binding.t.text = getString(R.string.upsell_business_label_count_benefits, services.size.toString())

        val benefitsAmount = offersViewModel.getSelectedPackage()?.d()

        // A non-empty offer code chooses the entertainment wording and shows c; otherwise the
        // plain package wording is used and c is hidden.
        if (offersViewModel.getSelectedOfferCode().isNotEmpty()) {
            binding.c.visibility = View.VISIBLE
            binding.x.text = getString(R.string.upsell_business_package_entertainment_success, benefitsAmount)
        } else {
            binding.x.text = getString(R.string.upsell_business_package_success, benefitsAmount)
            binding.c.visibility = View.GONE
        }

        val action = offersViewModel.getSelectedOfferCode()
        val priceFormatted = com.microsoft.clarity.tj.f.a(offersViewModel.getSelectedPrice())
        // A blank code adds no suffix, so for a formatted price P the metric is N_P, while code
        // NFX07 gives N_P_NFX07.
        val producto = action.takeIf { !it.isNullOrBlank() }?.let { "_$it" } ?: ""
        val metricSuccess = "N_${priceFormatted}$producto"

        binding.b_3.setOnClickListener {
            com.microsoft.clarity.ld.d(requireActivity()).d("select_content", "Upsell_Negocio_Exito", "Upsell_Negocio_Exito", "Upsell_Negocio_Exito", "button_press", metricSuccess)
            // The event is logged before the activity is closed, so the press is recorded even
            // though the screen goes away.
            activity?.finish()
        }

        binding.C.setOnClickListener {
            com.microsoft.clarity.ld.d(requireActivity()).d("select_content", "Upsell_Negocio_Exito", "Upsell_Negocio_Exito", "Upsell_Negocio_Exito", "button_press", "btn_actualizar_datos_fiscales")
            updateTaxData("actualiza_cfdi")
        }

        val currentOfferCode = offersViewModel.getSelectedOfferCode()
        // NFX07 y NFX10 se tratan como equivalentes
        val nfxService = offersViewModel.getSelectedOffer()?.b()
            ?.firstOrNull {
                // A service matches on an exact code, or when the codes are NFX07 and NFX10 in
                // either order.
                it.c() == currentOfferCode ||
                        (it.c() == "NFX10" && currentOfferCode == "NFX07") ||
                        (it.c() == "NFX07" && currentOfferCode == "NFX10")
            }

        if (nfxService != null) {
            // z is shown only for those two codes, even when another code matched exactly.
            binding.z.visibility = if (offersViewModel.getSelectedOfferCode() == "NFX07" || offersViewModel.getSelectedOfferCode() == "NFX10") View.VISIBLE else View.GONE
            binding.f.visibility = View.VISIBLE
            binding.m.text = nfxService.b()
        } else {
            binding.f.visibility = View.GONE
        }
    }

    private fun bindSummary() {
        binding.w.text = confirmationViewModel.g()

        val selectedPackage = offersViewModel.getSelectedPackage()
        // A missing or non-numeric line count becomes 0, which still picks a plural form.
        val lineCount = selectedPackage?.c()?.toIntOrNull() ?: 0
        binding.v.text = resources.getQuantityString(R.plurals.upsell_lines_template, lineCount, lineCount)

        binding.o.text = getString(R.string.upsell_folio_success, com.microsoft.clarity.tj.f.a(offersViewModel.getSelectedPriceCode()))

        binding.y.text = getString(R.string.upsell_number_success, confirmationViewModel.h())

        binding.h.setOnClickListener {
            val panel = binding.k
            if (panel.visibility == View.VISIBLE) {
                panel.animate()
                    .translationY(-panel.height.toFloat())
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction {
                        // Resetting position and alpha after hiding leaves the panel in its normal
                        // state, so the next expand starts from known values.
                        panel.visibility = View.GONE
                        panel.translationY = 0f
                        panel.alpha = 1f
                    }
                    .start()
                binding.h.animate().rotation(0f).setDuration(200).start()
            } else {
                // The panel is placed one height above and transparent before it is made visible,
                // so it slides down and fades in over 200 ms.
                panel.translationY = -panel.height.toFloat()
                panel.alpha = 0f
                panel.visibility = View.VISIBLE
                panel.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(200)
                    .start()
                // The toggle icon turns to 180 degrees when open and back to 0 when closed, in
                // step with the panel.
                binding.h.animate().rotation(180f).setDuration(200).start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBenefits()
        bindSummary()
    }
}
