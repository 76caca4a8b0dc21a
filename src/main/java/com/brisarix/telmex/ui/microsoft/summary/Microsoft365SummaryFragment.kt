/*
 * Shows a confirmation screen for the chosen Microsoft 365 products, using view models shared with
 * the hosting activity. While the fragment is started it collects action states from the Microsoft
 * view model and navigates or reports based on each one. View setup fills two lists, enables or
 * disables the continue button from the adapter's validity callback, and builds a tappable terms
 * line. On continue, license counts from the confirmation list are written back into
 * productSummaries before either call2FA (upgrade) or navigation to the new-client screen.
 */
package com.brisarix.telmex.ui.microsoft.summary

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.ui.microsoft.Microsoft365ViewModel
import com.microsoft.clarity.kd.o6
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class Microsoft365SummaryFragment : com.microsoft.clarity.yd.a() {

    private var _binding: o6? = null

    /**
     * activityViewModels returns the activity-scoped instance, so selections and summaries made on
     * earlier screens of the same activity are visible here.
     */
    private val microsoftViewModel: Microsoft365ViewModel by activityViewModels {
        Microsoft365ViewModel.getFactory()
    }

    val summaryViewModel: SummaryViewModel by activityViewModels {
        SummaryViewModel.factory
    }

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun H() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle(STARTED) cancels collection when the fragment stops and restarts it on
        // each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                microsoftViewModel.actionState.collect { resource ->
                    if (resource.a) return@collect
                    // When b is false, e_3 is hidden first; then c selects the 2FA navigation, and
                    // otherwise a non-null e is passed to D.
                    if (resource.b) {
                        e_3.show()
                    } else {
                        e_3.hide()
                        if (resource.c) {
                            findNavController().navigate(R.id.action_microsoft365SummaryFragment_to_microsoft2FAFragment)
                        } else resource.e?.let {
                            D(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = o6.c(inflater, container, false)
        return binding.g()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs again.
        J("screen_view", "", "", "Microsoft_365__negocio_confirmacion", "", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The extra list and title only appear in upgrade mode with at least one selected product;
        // toMutableList hands the adapter a new list, not the view model's.
        if (microsoftViewModel.upgrade && microsoftViewModel.selectedProducts.isNotEmpty()){
            binding.o.isVisible = true
            val adapter = com.microsoft.clarity.yg.c()
            binding.e.adapter = adapter
            adapter.submitList(microsoftViewModel.selectedProducts.toMutableList())
            binding.e.isVisible = true
            binding.k.text = getString(R.string.ms_365_confirmation_new_products_title)
        }

        binding.e.isNestedScrollingEnabled = false
        // The first callback maps a product code to a label. For example "M365_NP" in upgrade mode
        // gives L("Confirmacion_Upsell_planes365", "Input_numero_de_licencias_premium",
        // "button_press"). An unknown code still logs, with an empty label.
        binding.f.adapter = com.microsoft.clarity.yg.h({ text ->
            val buttonText = when (text) {
                "M365_NB" -> "Input_numero_de_licencias_basico"
                "M365_NP" -> "Input_numero_de_licencias_premium"
                "M365_NE" -> "Input_numero_de_licencias_estandar"
                else -> ""
            }
            L(
                if(microsoftViewModel.upgrade) "Confirmacion_Upsell_planes365" else "Confirmacion_planes365",
                buttonText,
                "button_press"
            )
            // Sends the same screen name and label as L above; the branch order is reversed but
            // gives the same result for both values of upgrade.
            com.microsoft.clarity.tj.p.a(
                when {
                    !microsoftViewModel.upgrade -> "Confirmacion_planes365"
                    else -> "Confirmacion_Upsell_planes365"
                },
                buttonText,
                "button_press",
                microsoftViewModel.getPhone8()
            )
        }, { isValid ->
            binding.b_3.alpha = if (isValid) 1f else 0.5f
            // Disabling blocks clicks; the alpha only dims the button.
            binding.b_3.isEnabled = isValid
        }, {
            binding.n.text = getString(R.string.ms_365_confirmation_total_template, it)
        })

        (binding.f.adapter as com.microsoft.clarity.yg.h).submitList(
            summaryViewModel.getConfirmationProducts(microsoftViewModel.productSummaries)
        )

        val config = summaryViewModel.getConfig()
        // A null or empty email gives an empty clause, so the config text at the next step shows
        // no email part.
        val email = when {
            !config.email.isNullOrEmpty() -> getString(R.string.ms_365_confirmation_config_email, config.email)
            else -> ""
        }
        binding.h.text = getString(R.string.ms_365_confirmation_config, email)
        binding.b_3.setOnClickListener {
            J(
                "select_content",
                "Microsoft_365__negocio_confirmacion",
                "Microsoft_365__negocio_confirmacion",
                "Microsoft_365__negocio_confirmacion",
                "button_press",
                "btn_continuar"
            )
            // The adapter's current list holds the license counts the user edited.
            val list = (binding.f.adapter as com.microsoft.clarity.yg.h).currentList
            list.forEach { product ->
                val summary = microsoftViewModel.productSummaries.firstOrNull { it.key == product.key }
                summary?.let {
                    // Mutates the shared summary object in place, so other screens using the
                    // activity-scoped view model see the new quantity.
                    it.qty = product.licenses
                }
            }
            // In upgrade mode the collector in onCreate, not this listener, navigates to the 2FA
            // screen once an emission has c set.
            if (microsoftViewModel.upgrade) microsoftViewModel.call2FA()
            else binding.g().findNavController().navigate(R.id.action_microsoft365SummaryFragment_to_microsoft365NewClientFragment)
        }

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.m.linksClickable = true
        binding.m.movementMethod = LinkMovementMethod.getInstance()
        val p1Head = getString(R.string.upsell_accept_policy_terms)
        val text = p1Head

        // Configura el LinkMovementMethod para habilitar la interacción con los clickable spans
        binding.m.linksClickable = true
        binding.m.movementMethod = LinkMovementMethod.getInstance()

        // Crea un SpannableStringBuilder con el texto
        val spannable = SpannableStringBuilder(text)

        // Agrega ClickableSpan al primer fragmento clickeable
        val span1Start = 0
        // The span runs from 0 to the string's length, so the whole terms text is one link.
        val span1End = p1Head.length
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                J(
                    "select_content",
                    "Microsoft_365__negocio_confirmacion",
                    "Microsoft_365__negocio_confirmacion",
                    "Microsoft_365__negocio_confirmacion",
                    "button_press",
                    "btn_terminos_y_condiciones"
                )
                // Passes the terms-and-conditions URL string resource to y.
                y(getString(R.string.ms_365_confirmation_ms_365_terms_and_conditions_url))
            }
        }
        spannable.setSpan(clickableSpan1, span1Start, span1End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.m.text = spannable
    }

}
