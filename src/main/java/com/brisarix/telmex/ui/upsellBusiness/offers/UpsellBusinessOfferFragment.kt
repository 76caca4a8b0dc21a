/*
 * Shows business upsell offers in two tabs and lets the user pick a package offer or an
 * entertainment code. The selection lives in a view model shared with the activity, and the screen
 * reacts to that view model's UI state flow. onViewCreated wires the tabs, the cart arrow and the
 * continue button, then collects states; handleState sends each state to adapter setup, plan
 * binding, price updates or navigation. A price plus either a selected offer or a non-empty offer
 * code is what enables the continue button, checked both in updatePrice and in toggleCarDropdown.
 */
package com.brisarix.telmex.ui.upsellBusiness.offers

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.brisarix.telmex.databinding.FragmentUpsellOffersBusinessBinding
import com.telmex.mitelmex.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpsellBusinessOfferFragment :
    HiltBindingFragment<FragmentUpsellOffersBusinessBinding>(FragmentUpsellOffersBusinessBinding::inflate) {

    /**
     * Scoped to the host activity, so the selection, the tab index and the discount flag outlive
     * this fragment's view and are read back in onViewCreated.
     */
    private val viewModel : UpsellBusinessOfferViewModel by activityViewModels()
    /**
     * Set only in toggleCarDropdown when a selection exists; stays null until then, so the confirm
     * path calls it with a safe call.
     */
    private var bottomSheet: com.microsoft.clarity.ij.p? = null
    /**
     * Rebuilt on every SuccessGetOffers state; the adapter's callbacks reach it through this
     * field, so they always act on the latest instance.
     */
    private var adapter: com.microsoft.clarity.fj.d? = null

    private fun confirmDialog() {
        // The b and c views of the inflated dialog get the confirm and cancel handlers below.
        val dialogBinding = com.microsoft.clarity.kd.r4.c(layoutInflater)
        val alertDialog =
            AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .create()
        dialogBinding.b.setOnClickListener { onConfirmDeleteProductClick(alertDialog,it) }
        dialogBinding.c.setOnClickListener { onCancelDeleteProductClick(alertDialog,it) }
        alertDialog.show()

        // Runs after show(); the transparent drawable replaces the window's default background so
        // only the inflated layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Clears the adapter and the bottom sheet before resetting the view model, then closes the
     * dialog.
     */
    private fun onConfirmDeleteProductClick(alertDialog: AlertDialog, view: View) {
        adapter?.M()
        bottomSheet?.A()
        viewModel.reset()
        alertDialog.dismiss()
    }

    private fun onCancelDeleteProductClick(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Packages is highlighted by default; updateTabSelection overrides this only when the
        // stored index is 1 or 2.
        setSelectedButtons(binding.btnPackages,binding.bntEntertainment)
        // Re-applies the index the view model kept, so a recreated view opens on the same tab.
        viewModel.selectOption(viewModel.getOptionIndex())
        updateTabSelection()

        binding.btnPackages.setOnClickListener {
            onPackagesTabClick(it)
        }
        binding.bntEntertainment.setOnClickListener {
            onEntertainmentTabClick(it)
        }
        binding.ivArrowCar.setOnClickListener {
            toggleCarDropdown(it)
        }
        // Starts disabled; only updatePrice or toggleCarDropdown can enable it once a selection
        // and a price exist.
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isClickable = false
        binding.btnContinue.setOnClickListener { navigateToDetail(it) }

        // The flag is cleared before the dialog opens, so a later recreation of the view does not
        // show the dialog again.
        if (viewModel.isDiscountApplied()) { viewModel.setDiscountApplied(false); confirmDialog() }

        // Collection pauses below STARTED and is tied to the view's lifecycle scope, so states
        // stop reaching the binding once the view is destroyed.
        viewModel.getUiStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleState(state: OffersState) {
        when (state) {
            OffersState.HideLoading     -> dialog?.dismiss()
            OffersState.ShowLoading     -> dialog?.show()
            // Init asks the view model to load offers; its later states arrive through this same
            // collector.
            OffersState.Init            -> viewModel.getOffers()
            is OffersState.SuccessGetOffers -> {
                setupOffersAdapter(state.offers, state.optionSelected)
                // When a package is already selected, its plan details and price are restored
                // after the list is rebuilt.
                viewModel.getSelectedPackage()?.let { pkg ->
                    bindOfferDetails(pkg, viewModel.getServicesForPackage(pkg.g()))
                    updatePrice(viewModel.getSelectedPrice())
                }
            }
            is OffersState.ShowCurrentPlan -> {
                bindOfferDetails(state.upsellBusinessPlanModel, state.svaProductList)
            }
            is OffersState.ErrorGetOffers -> {
                val dir = UpsellBusinessOfferFragmentDirections
                    .actionToUpsellErrorBusiness(state.errorCode, state.errorMessage)
                findNavController().navigate(dir)
            }
            is OffersState.SuccessFindPrice -> updatePrice(state.price)
            // Recomputes the price, then simulates a tap on the cart arrow so toggleCarDropdown
            // re-evaluates the panel and the continue button.
            OffersState.SuccessDeleteCart -> {
                viewModel.selectPrice()
                binding.ivArrowCar.performClick()
            }
            else -> {}
        }
    }

    private fun onPackagesTabClick(view: View) {
        // Index 1 means packages and 2 means entertainment, matching updateTabSelection.
        viewModel.selectOption(1)
        updateTabSelection()
    }

    private fun onEntertainmentTabClick(view: View) {
        viewModel.selectOption(2)
        updateTabSelection()
    }

    /**
     * With a selection, a new bottom sheet is built from the current view model values; without
     * one, the empty-cart panel toggles. Example: panel GONE gives isVisible false, so it becomes
     * VISIBLE and the arrow turns to 180; the next tap hides it and turns the arrow back to 0.
     */
    private fun toggleCarDropdown(view: View) {
        val hasSelection = viewModel.getSelectedOffer() != null
                || viewModel.getSelectedOfferCode().isNotEmpty()

        if (hasSelection) {
            binding.clEmptyCar.visibility = View.GONE
            val offer     = viewModel.getActiveOffer()
            val code      = viewModel.getSelectedOfferCode()
            // Passes an empty string when there is no active offer.
            val services  = viewModel.getServicesForPackage(viewModel.getActiveOffer()?.f()?:"")
            val price     = viewModel.getSelectedPrice()

            // The first callback navigates to detail like the continue button; the second reuses
            // the delete confirmation dialog.
            bottomSheet = com.microsoft.clarity.ij.p(offer, code, services, price, object : com.microsoft.clarity.ij.q {
                override fun a() {
                    findNavController().navigate(
                        UpsellBusinessOfferFragmentDirections.actionToUpsellBusinessDetail()
                    )
                }

                override fun b() {
                    confirmDialog()
                }
            })
            bottomSheet!!.show(parentFragmentManager, com.microsoft.clarity.ij.p::class.java.name)
        } else {
            val isVisible = binding.clEmptyCar.visibility == View.VISIBLE
            binding.clEmptyCar.visibility = if (isVisible) View.GONE else View.VISIBLE
            binding.ivArrowCar.animate().rotation(if (isVisible) 0f else 180f).setDuration(200).start()
        }

        // Example: selection present but price null gives canContinue false and alpha 0.5, yet the
        // month label still shows because it depends only on hasSelection.
        val canContinue = hasSelection && !viewModel.getSelectedPrice().isNullOrEmpty()
        binding.btnContinue.alpha    = if (canContinue) 1f else 0.5f
        binding.btnContinue.isEnabled = canContinue
        binding.btnContinue.isClickable = canContinue
        binding.tvLabelMonth.visibility = if (!hasSelection) View.GONE else View.VISIBLE
    }


    private fun navigateToDetail(view: View) {
        findNavController().navigate(
            UpsellBusinessOfferFragmentDirections.actionToUpsellBusinessDetail()
        )
    }

    /**
     * Any number of other buttons can be passed; each is deselected.
     */
    private fun setSelectedButtons(selected: MaterialButton, vararg others: MaterialButton) {
        selected.isSelected = true
        others.forEach { it.isSelected = false }
    }

    private fun bindOfferDetails(offer: com.microsoft.clarity.hd.d, svaProductList:List<com.microsoft.clarity.hd.b>) {
        // Non-numeric text falls back to 0, so "abc" shows as 0.
        val offerAux = offer.f().toIntOrNull() ?: 0
        val linesCurrent = offer.e().toIntOrNull() ?: 0
        val price        = offer.h()
        val entertainment= offer.b()
        val hasBonus     = offer.d()
        val bonus        = offer.a()
        val descEnt      = offer.c()
        val typePlane    = offer.i()
        // Only exactly 1 takes the singular word; 0 and larger counts take the plural.
        val line         = if (linesCurrent == 1) "línea" else "líneas"
        val linesCurrentText = getString(R.string.current_line_text, linesCurrent)

        // Plan type "ML" uses another icon and a string filled with offerAux alone; any other type
        // also fills in the line count and the singular or plural word.
        if (typePlane.contentEquals("ML")){
            binding.ivPlanIcon.setImageResource(R.drawable.ic_wifi_withe)
            binding.tvCurrentPlan.text = getString(R.string.label_megabytes_owner, offerAux)
        }else {
            binding.ivPlanIcon.setImageResource(R.drawable.ic_wifi_and_call)
            binding.tvCurrentPlan.text = getString(R.string.current_plan_text, offerAux, linesCurrent, line)
        }
        // The listener is replaced on each bind and captures the values read above, so the sheet
        // shows the most recently bound plan.
        binding.ivArrowPlan.setOnClickListener {
            openSvaBottomSheet(
                offerAux,
                linesCurrentText,
                price,
                typePlane,
                entertainment,
                descEnt,
                hasBonus,
                bonus,
                svaProductList
            )
        }
    }
    /**
     * Rotates the plan arrow to 180 when the sheet opens; the callback given to V turns it back to
     * 0.
     */
    private fun openSvaBottomSheet(offer: Int, linesCurrentText: String, price: String, typePlane: String, entertainment: String, descEnt: String, hasBonus: String, bonus: String, svaProductList: List<com.microsoft.clarity.hd.b>) {
        val sva = com.microsoft.clarity.ij.b(
            offer.toString(),
            linesCurrentText,
            price,
            typePlane,
            entertainment,
            descEnt,
            hasBonus,
            bonus,
            svaProductList
        )

        // Resets the arrow once the bottom sheet collapses
        sva.V {
            binding.ivArrowPlan.animate().rotation(0f).setDuration(200).start()
        }

        sva.show(parentFragmentManager,"SvaBottomSheet")
        binding.ivArrowPlan.animate().rotation(180f).setDuration(200).start()
    }

    // The continue button is only enabled with a price and an offer or entertainment selected
    private fun updatePrice(price: String?) {
        // An empty price, or neither an offer nor a code selected, disables continue, hides the
        // price views and shows the selection prompt instead.
        if (price.isNullOrEmpty() || (viewModel.getSelectedOffer() == null && viewModel.getSelectedOfferCode().isEmpty())) {
            binding.btnContinue.apply { isEnabled = false; isClickable = false; alpha = 0.5f }
            binding.tvPriceOffer.visibility = View.GONE
            binding.tvLabelMonth.visibility = View.GONE
            binding.tvOfferMegas.text = getString(R.string.upsell_business_label_selection)
            return
        }

        // Takes the active offer's value first and falls back to the selected package's value.
        val megas = viewModel.getActiveOffer()?.d() ?: viewModel.getSelectedPackage()?.f()
        binding.btnContinue.apply { isEnabled = true; isClickable = true; alpha = 1f }
        binding.tvPriceOffer.visibility = View.VISIBLE
        binding.tvLabelMonth.visibility = View.VISIBLE
        binding.tvPriceOffer.text = price
        binding.tvOfferMegas.text = "$megas Megas"
    }

    /**
     * Passes the current package code and entertainment code so the rebuilt list keeps its
     * highlighted items.
     */
    private fun setupOffersAdapter(offers: List<com.microsoft.clarity.hd.c>,selectedIndex:Int?) {
        val selectedPriceCode = viewModel.getSelectedPackage()?.b() ?: ""
        val selectedEntertainment   = viewModel.getSelectedOfferCode()
        adapter = com.microsoft.clarity.fj.d(offers, selectedIndex,selectedPriceCode, selectedEntertainment,childFragmentManager, object : com.microsoft.clarity.fj.a{
            // Gets an entertainment code; a non-empty code selects it and shows the snack bar, and
            // an empty code deselects it.
            override fun a(v: String) {
                viewModel.setSelectedOfferCode(v)
                if(v.isNotEmpty()){ // Sea para seleccionar o deseleccionar el producto
                    adapter?.L(viewModel.getSelectedOfferCode())
                    showSnackBar()
                }else{
                    adapter?.K(viewModel.getSelectedOfferCode())
                }
                // Each callback ends with selectPrice so the view model can recompute the price
                // for the new selection.
                viewModel.selectPrice()
            }
            override fun b(offer: com.microsoft.clarity.hd.c) {
                // The adapter is updated before the view model records the new offer.
                adapter?.N(offer.f())
                viewModel.setSelectedOffer(offer)
                showSnackBar()
                viewModel.selectPrice()
            }

            // Clears the selection in the adapter and in the view model, then recomputes the
            // price.
            override fun c() {
                adapter?.M()
                viewModel.setSelectedOffer(null)
                viewModel.selectPrice()
            }
        })
        binding.rvOffers.adapter = adapter
    }

    /**
     * Adds a custom view to the activity's content root rather than using a Snackbar, so it floats
     * over the whole screen.
     */
    private fun showSnackBar(){
        val rootContainer = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val snackBarView: View = layoutInflater.inflate(R.layout.custom_snack_bar_upsell, rootContainer, false)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        // Margins are given in dp and converted to pixels; at density 2.0 the sides become 48 px
        // and the bottom 260 px.
        params.rightMargin = (24 * resources.displayMetrics.density).toInt()
        params.leftMargin = (24 * resources.displayMetrics.density).toInt()
        params.bottomMargin = (130 * resources.displayMetrics.density).toInt()
        snackBarView.layoutParams = params
        rootContainer.addView(snackBarView)
        // Each call adds its own view and removes that view after 2000 ms, so quick repeated
        // selections stack several views for a moment.
        snackBarView.postDelayed({
            removeSnackBar(rootContainer,snackBarView)
        }, 2000L)
    }

    private fun removeSnackBar(rootContainer : ViewGroup, snackBarView: View){
        rootContainer.removeView(snackBarView)
    }

    /**
     * Any index other than 1 or 2 leaves the buttons and the label as they were.
     */
    private fun updateTabSelection() {
        when (viewModel.getOptionIndex()) {
            1 -> {
                setSelectedButtons(binding.btnPackages, binding.bntEntertainment)
                binding.tvLabelIncrement.text = getString(R.string.upsell_business_label_increment_megabytes)
            }
            2 -> {
                setSelectedButtons(binding.bntEntertainment, binding.btnPackages)
                binding.tvLabelIncrement.text = getString(R.string.upsell_business_label_increment_entertainment)
            }
        }
    }
}
