/*
 * Shows a confirmation screen for one of two products, chosen by a product code read from the host
 * activity's intent, and lets the user request a two-factor code to hire it. onCreate starts three
 * collectors on view-model flows, and they run only while the fragment is STARTED. onCreateView
 * reads the arguments, wires the listeners, binds the screen and calls refreshHireState, which
 * starts a product load. Loaded products are kept in the shared products list, and
 * activationStatus scans that list to set the hire button's text and enabled state. Picking
 * another phone clears the list and reloads it, and the two-factor result decides which code
 * screen opens next.
 */
package com.brisarix.telmex.ui.mcafee.confirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.mcafee.Code2FAMcAfeeBean
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import com.brisarix.telmex.model.mcafee.ProductAcquired
import com.brisarix.telmex.model.sso.PhoneBean
import com.microsoft.clarity.kd.g6
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.x
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class McAfeeConfirmFragment : com.microsoft.clarity.yd.a() {

    private lateinit var binding: g6
    private lateinit var helper: com.microsoft.clarity.ng.a
    private val viewModel: McAfeeConfirmViewModel by viewModels<McAfeeConfirmViewModel> { McAfeeConfirmViewModel.provideFactory() }

    // Data
    private var phones: List<PhoneBean>? = null
    /**
     * Holds the products of the latest load.
     */
    private val products = ArrayList<ProductAcquired>()
    // The first selection event after the view is created does not reload the products
    private var ignoreNextSelection = true

    // Arguments
    private var selectedProduct: String = ""
    private var selectedProductName: String = ""

    /**
     * Sentinel for an error message that has neither the "Financial" nor the "Generic" marker.
     * Such a message is passed to D as it is instead of opening the error screen.
     */
    val invalidIndex = -1

    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors are launched in onCreate, so each fragment instance gets one set.
        // repeatOnLifecycle cancels them on stop and restarts them on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.code2FA.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b) {
                        e.show()
                    } else {
                        e.hide()
                        if (resource.c) {
                            navigateToCode2FA(resource.f)
                        } else {
                            resource.e?.let { message ->
                                val code = if (message.contains("Financial"))
                                    // The code is the text between the first ':' and the next ','.
                                    // For example, "Financial:123,Card declined" gives code 123
                                    // and error text "Card declined".
                                    message.substringAfter(':').substringBefore(',').toInt()
                                else if (message.contains("Generic")) 2000 else invalidIndex
                                val errorText = message.substringAfter(',')
                                if (code == invalidIndex) {
                                    D(message)
                                } else {
                                    val action = McAfeeConfirmDirections.actionToMcAfeeError(code, errorText)
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.antivirus.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b) {
                        e.show()
                    } else {
                        e.hide()
                        if (resource.c) {
                            // The list is appended to, not replaced, so every load path clears it
                            // first. Rebinding afterwards sets the button from the new products.
                            collectProducts(resource.f)
                            bindSelectedProduct()
                        } else {
                            resource.e?.let { D(it) }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eligibility.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b) {
                        e.show()
                    } else {
                        e.hide()
                        if (resource.c) {
                            refreshHireState()
                        } else {
                            val errorMessage: String = resource.e
                            val code = if (errorMessage.contains("Financial"))
                                // Unlike the 2FA collector, this parses everything after the first
                                // ':' as the number. Any other failure is shown as 2000.
                                errorMessage.substringAfter(':').toInt()
                            else 2000
                            Toast.makeText(requireContext(), "Error: $code", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before every later step, because they all write to its views.
        binding = g6.c(layoutInflater)
        phones = viewModel.getPhones()
        helper = com.microsoft.clarity.ng.a(requireActivity())
        // Arguments are read before setupScreen because bindSelectedProduct chooses its content
        // from selectedProduct.
        readArguments()
        // The spinner listener is attached before setupScreen calls setSelection, so the first
        // selection event is seen and skipped.
        setupListeners()
        setupScreen()
        refreshHireState()
        return binding.g()
    }

    override fun onDestroyView() {
        // The flag is reset so that a recreated view again ignores the spinner's initial selection
        // event.
        ignoreNextSelection = true
        super.onDestroyView()
    }

    private fun readArguments() {
        // Values come from the hosting activity's intent extras. With no extras, both fields stay
        // empty and no product is bound.
        requireActivity().intent.extras?.let {
            selectedProduct = it.getString("SELECTED_PRODUCT")!!
            selectedProductName = it.getString("SELECTED_PRODUCT_NAME").orEmpty()
        }
    }

    private fun setupListeners() {
        x.d(binding.g) {
            if (!findNavController().navigateUp()) requireActivity().finish()
        }

        x.d(binding.c) {
            viewModel.request2FA(selectedProduct)
        }

        binding.b.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The phone is recorded even on the ignored first event. Only the reload is
                    // skipped, because refreshHireState already starts one.
                    viewModel.selectPhone(phones?.get(position))
                    if (ignoreNextSelection) {
                        ignoreNextSelection = false
                        return
                    }
                    products.clear()
                    viewModel.loadAntivirus()
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun setupScreen() {
        setupPhoneSpinner()
        bindSelectedProduct()
    }

    private fun setupPhoneSpinner() {
        phones?.let { list ->
            if (list.isNotEmpty()) {
                binding.b.adapter = com.microsoft.clarity.di.b(requireActivity(), list)
                // The selection is the index of the phone whose number equals getPhone5().
                binding.b.setSelection(phoneIndex(viewModel.getPhone5()!!))
                // With exactly one phone, binding.e is hidden.
                if (list.size == 1) binding.e.visibility = View.GONE
            }
        }
    }

    private fun phoneIndex(phone: String): Int {
        phones?.let {
            for (i in it.indices) {
                // The first match wins. The result is -1 when there is no match or phones is null.
                if (it[i]?.phone == phone) return i
            }
        }
        return -1
    }

    private fun bindSelectedProduct() {
        // Only these two product codes bind content. Any other code leaves the views as inflated.
        if (selectedProduct == "SVAI2") bindAntivirus()
        else if (selectedProduct == "SVAI3") bindTotalSecurity()
    }

    private fun collectProducts(getAntivirusBean: GetAntivirusBean) {
        for (product in getAntivirusBean.productsAcquired) products.add(product)
    }

    // 0: acquired, 1: activation in process, 2: not acquired
    private fun activationStatus(item: String) =
        products.firstOrNull { f.a(it.item) == item }?.let {
            // A matching product whose mapped statusActivation equals "S" counts as in process
            // (1), any other status as acquired (0). With no match, the result is 2.
            if (f.a(it.statusActivation) == "S") 1 else 0
        } ?: 2

    private fun bindAntivirus() {
        x.d(binding.m) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.provider.example/pdf/infoRelevante_SeguridadInternet_McAfee.pdf"))
            startActivity(browserIntent)
        }
        binding.i.text = "Antivirus"
        binding.l.text = "Windows® | macOS®"
        val information = com.microsoft.clarity.rc.b.i().v()
        try {
            val jsonObject = JSONObject(information)
            // Device count and price are set before the button. If a key is missing, getString
            // throws, and the views already set keep their new text while the button keeps its old
            // state.
            binding.h.text = jsonObject.getString("numberOfDevices") + " dispositivos"
            binding.j.text = jsonObject.getString("price")
            // States 0 and 1 dim and disable the button. Only state 2 enables it, at full alpha,
            // with the JSON's button text.
            when (activationStatus("SVAI2")) {
                0 -> {
                    binding.c.text = "Adquirido"
                    binding.c.isEnabled = false
                    binding.c.alpha = 0.5f
                }
                1 -> {
                    binding.c.text = "Activación en proceso"
                    binding.c.alpha = 0.5f
                    binding.c.isEnabled = false
                }
                2 -> {
                    binding.c.text = jsonObject.getString("buttonText")
                    binding.c.isEnabled = true
                    binding.c.alpha = 1f
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
    }

    private fun bindTotalSecurity() {
        x.d(binding.m) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.provider.example/pdf/infoRelevante_SegMultidispositivos_McAfee.pdf"))
            startActivity(browserIntent)
        }
        binding.i.text = "Seguridad Total"
        binding.l.text = "Windows® | macOS® | Android™ | iOS®"
        val information = com.microsoft.clarity.rc.b.i().w()
        try {
            val jsonObject = JSONObject(information)
            binding.h.text = jsonObject.getString("numberOfDevices") + " dispositivos"
            binding.j.text = jsonObject.getString("price")
            // Same status mapping as bindAntivirus, but checked against the SVAI3 entry.
            when (activationStatus("SVAI3")) {
                0 -> {
                    binding.c.text = "Adquirido"
                    binding.c.isEnabled = false
                    binding.c.alpha = 0.5f
                }
                1 -> {
                    binding.c.text = "Activación en proceso"
                    binding.c.alpha = 0.5f
                    binding.c.isEnabled = false
                }
                2 -> {
                    binding.c.text = jsonObject.getString("buttonText")
                    binding.c.isEnabled = true
                    binding.c.alpha = 1f
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
    }

    private fun refreshHireState() {
        // When W() returns true, no state is refreshed.
        if (com.microsoft.clarity.rc.b.i().W()) return
        if (viewModel.isActivationTypeC) {
            viewModel.sendCode("ivrMcAfee")
            // The activity is finished right after the code is sent, so this branch never reaches
            // the load below.
            B()
            requireActivity().finish()
        } else {
            // The button stays disabled until the antivirus collector rebinds it with fresh
            // products.
            binding.c.isEnabled = false
            binding.c.alpha = 0.5f
            products.clear()
            viewModel.loadAntivirus()
        }
    }

    private fun navigateToCode2FA(code2FABean: Code2FAMcAfeeBean) {
        val isCellEmpty = code2FABean.cellPhone2FA.isNullOrEmpty()
        val isEmailEmpty = code2FABean.email2FA.isNullOrEmpty()

        // Navigation depends on which 2FA targets are non-empty: EMAIL, CELLPHONE or BOTH. When
        // both are empty, no branch matches and the screen stays put.
        when {
            isCellEmpty && !isEmailEmpty -> {
                val action = McAfeeConfirmDirections.actionToMcAfeeCode2FA(selectedProduct, "EMAIL", f.a(code2FABean.email2FA!!), "")
                findNavController().navigate(action)
            }
            !isCellEmpty && isEmailEmpty -> {
                val action = McAfeeConfirmDirections.actionToMcAfeeCode2FA(selectedProduct, "CELLPHONE", "", f.a(code2FABean.cellPhone2FA!!))
                findNavController().navigate(action)
            }
            !isCellEmpty && !isEmailEmpty -> {
                val emailMasked = f.a(code2FABean.email2FA!!)
                val action = McAfeeConfirmDirections.actionToMcAfeeCode2FA(selectedProduct, "BOTH", emailMasked, f.a(code2FABean.cellPhone2FA!!))
                findNavController().navigate(action)
            }
        }
    }
}
