/*
 * Shows the offer picked on the previous screen and drives its confirmation. onViewCreated reads
 * the active offer, its services and the selected promo code from the activity-scoped offer view
 * model. It fills the plan, price, lines and benefits views, then collects this screen's own state
 * flow. Tapping continue asks the detail view model to check for blocked services. A
 * NoBlockedServices state then sends the two-factor code for the active package, while blocked or
 * error states open a bottom sheet or navigate to the error screen.
 */
package com.brisarix.telmex.ui.upsellBusiness.detailOffer

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.databinding.FragmentUpsellBusinessDetailBinding
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferViewModel
import com.microsoft.clarity.adapter.BenefitsAdapter
import com.microsoft.clarity.analytics.Analytics
import com.microsoft.clarity.bottomsheet.BlockedBottomSheet
import com.microsoft.clarity.model.Benefit
import com.microsoft.clarity.util.PriceFormatter
import com.telmex.mitelmex.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class UpsellBusinessDetailFragment : Hilt_UpsellBusinessDetailFragment(
    FragmentUpsellBusinessDetailBinding::inflate
) {

    /**
     * Scoped to this fragment, this model emits the DetailOfferState values handled in
     * stateHandled.
     */
    private val viewModel: UpsellBusinessDetailViewModel by viewModels()
    /**
     * Shared with the activity, so the offer chosen on the previous screen is read here instead of
     * being passed as navigation arguments.
     */
    private val offersViewModel: UpsellBusinessOfferViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The benefits panel starts collapsed, and toggleBenefits expands it when the arrow is
        // tapped.
        binding.clBenefits.visibility = View.GONE

        binding.btnContinue.setOnClickListener { onContinueClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.ivArrowBenefits.setOnClickListener { toggleBenefits(it) }

        binding.tvTermsAndConditions.apply {
            text = getString(R.string.upsell_business_label_terms_and_conditions)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setTextColor(ContextCompat.getColor(requireContext(), R.color.login_blue_1))
        }
        binding.tvTermsAndConditions.setOnClickListener { onTermsClick(it) }

        // With no active offer, every offer view keeps its layout defaults, but the state
        // collector below is still started.
        val offer = offersViewModel.getActiveOffer()
        if (offer != null) {
            // Llenar los datos con la información de la oferta seleccionada
            bindBenefits(offersViewModel.getServicesForPackage(offer.packageCode))

            binding.tvPlanName.text = offer.title
            binding.tvPlanPrice.text = offer.price

            // A non-numeric value falls back to 0 and picks the zero-quantity plural, e.g. "3"
            // gives 3 and "" gives 0.
            val linesCount = offer.lines.toIntOrNull() ?: 0
            binding.tvDetailLines.text = resources.getQuantityString(R.plurals.upsell_lines_template, linesCount, linesCount)

            // Mostrar promoción de entretenimiento si aplica
            val promoCode = offersViewModel.getSelectedOfferCode()
            val selectedPlanServices = offersViewModel.getSelectedOffer()
            
            // NFX07 y NFX10 se consideran equivalentes
            val matchedService = selectedPlanServices?.services?.find { serv ->
                serv.code == promoCode || 
                (serv.code == "NFX10" && promoCode == "NFX07") || 
                (serv.code == "NFX07" && promoCode == "NFX10")
            }

            if (matchedService != null) {
                // Only these two codes show the entertainment promotion label, but any matched
                // code still shows the confirmation card.
                val isEntertainmentPromo = promoCode == "NFX07" || promoCode == "NFX10"

                binding.tvPromotionEntertainment.isVisible = isEntertainmentPromo
                binding.cvConfirmationEntertainment.isVisible = true
                binding.tvEntertainmentTitle.text = matchedService.title
                // This replaces the plain price set above with the offer price combined with the
                // matched service's detail.
                binding.tvPlanPrice.text = PriceFormatter.combine(offer.price, matchedService.detail)
            } else {
                binding.cvConfirmationEntertainment.isVisible = false
            }

            // Etiqueta según el tipo de plan actual
            if (offer.planType == getString(R.string.upsell_business_plan_paq)) {
                binding.tvCurrentPlan.text = getString(R.string.upsell_business_label_current_plane)
            } else {
                binding.tvDetailLines.isVisible = false
                binding.tvCurrentPlan.text = getString(R.string.upsell_business_label_current_plane_internet)
            }
        }

        // Collection stops below STARTED and restarts when the view is visible again, so states
        // emitted while stopped are not handled then. The view lifecycle scope cancels collection
        // when the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { stateHandled(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Because this is an expression, the when must cover every DetailOfferState subtype.
     */
    private fun stateHandled(state: DetailOfferState) = when (state) {
        DetailOfferState.Init -> Unit

        // The safe call skips show and dismiss when loadingDialog returns null.
        DetailOfferState.ShowLoading -> loadingDialog()?.show()

        DetailOfferState.HideLoading -> loadingDialog()?.dismiss()

        is DetailOfferState.ErrorSendCode2Fa -> {
            // Both error states open the same error destination, passing an empty first argument
            // and the state's message.
            findNavController().navigate(
                UpsellBusinessDetailFragmentDirections.actionUpsellErrorBusinessFragment(
                    "",
                    state.errorMessage
                )
            )
        }

        is DetailOfferState.ErrorBlockedService -> {
            findNavController().navigate(
                UpsellBusinessDetailFragmentDirections.actionUpsellErrorBusinessFragment(
                    "",
                    state.errorMessage
                )
            )
        }

        // This is the step after validateBlockedServices finds nothing blocked. If the active
        // offer or its package code is null, no code is requested and the screen stays as it is.
        DetailOfferState.NoBlockedServices -> {
            offersViewModel.getActiveOffer()?.packageCode?.let {
                viewModel.sendCode2faUpsell(it)
            }
        }

        is DetailOfferState.ShowBlockedService -> {
            showBlockedDialog(state.service)
        }

        DetailOfferState.SuccessSendCode2Fa -> {
            findNavController().navigate(
                UpsellBusinessDetailFragmentDirections.actionUpsellBusiness2FaFragment()
            )
        }
    }

    private fun onContinueClick(view: View) {

        Analytics(requireActivity()).trackEvent(
            "select_content",
            "Crece_tu_paquete_negocio",
            "Crece_tu_paquete_negocio",
            "Crece_tu_paquete_negocio",
            "button_press",
            "btn_continuar"
        )

        val promoCode = offersViewModel.getSelectedOfferCode()
        // The result arrives through the state flow rather than as a return value.
        viewModel.validateBlockedServices(promoCode)
    }

    private fun onCancelClick(view: View) {
        // The shared flag is set before the pop, so it already holds when the previous screen
        // returns.
        offersViewModel.setDiscountApplied(true)
        findNavController().popBackStack()
    }

    private fun toggleBenefits(view: View) {
        if (binding.clBenefits.isVisible) {
            // The panel slides up by its own height while fading out. It is hidden and reset only
            // in the end action, so it stays visible during the animation.
            binding.clBenefits.animate()
                .translationY(-binding.clBenefits.height.toFloat())
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    hideBenefits()
                }
                .start()

            // The arrow rotates back to 0 on collapse and to 180 on expand, so its angle tracks
            // the panel state.
            binding.ivArrowBenefits.animate()
                .rotation(0f)
                .setDuration(200)
                .start()
        } else {
            // The panel is placed one height above its slot and made transparent before being
            // shown, so it slides down into place.
            binding.clBenefits.translationY = -binding.clBenefits.height.toFloat()
            binding.clBenefits.alpha = 0f
            binding.clBenefits.isVisible = true

            binding.clBenefits.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(200)
                .start()

            binding.ivArrowBenefits.animate()
                .rotation(180f)
                .setDuration(200)
                .start()
        }
    }

    /**
     * Translation and alpha are reset after hiding, so the next expand starts from known values.
     */
    private fun hideBenefits() {
        binding.clBenefits.isVisible = false
        binding.clBenefits.translationY = 0f
        binding.clBenefits.alpha = 1f
    }

    private fun onTermsClick(view: View) {
        val url = @Suppress("SpellCheckingInspection")
        "https://carrier.example/web/negocios/terminosnegocio"

        val intent = Intent(Intent.ACTION_VIEW, url.toUri())

        // resolveActivity returns null when no app handles the view intent. In that case the tap
        // only logs an error and no activity starts.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Timber.tag("TermsLink").e("No se pudo abrir el navegador para la URL")
        }
    }

    @Suppress("SameParameterValue")
    private fun showBlockedDialog(service: String) {

        // The service name from ShowBlockedService is inserted into the fixed message.
        val description = "Conforme a su solicitud, la contratación de $service está disponible solo vía telefónica"

        BlockedBottomSheet(
            drawableId = R.drawable.ic_ms_365_error,
            title = "TERMINAR",
            description = description,
            subtitle = "Para disfrutar del servicio llama al",
            showPhoneNumber = true,
            listener = object : BlockedBottomSheet.Listener {
                // Both buttons finish the host activity, which leaves the whole flow instead of
                // returning to this screen.
                override fun onConfirm() {
                    activity?.finish()
                }

                override fun onCancel() {
                    activity?.finish()
                }
            }
        ).show(childFragmentManager, "blockedStreamingBottomSheet")
    }

    private fun bindBenefits(benefits: List<Benefit>) {
        // An empty list hides the arrow and the heading so the panel cannot be expanded. The
        // adapter is still set, with the empty list.
        if (benefits.isEmpty()) {
            binding.ivArrowBenefits.visibility = View.GONE
            binding.tvIncludeServices.visibility = View.GONE
        }
        val adapter = BenefitsAdapter(benefits)
        binding.rvBenefits.adapter = adapter
    }
}
