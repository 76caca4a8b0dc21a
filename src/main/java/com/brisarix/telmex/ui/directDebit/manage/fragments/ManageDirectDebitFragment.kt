/*
 * Shows the user's direct debit card and lets them cancel the debit or replace the card. When the
 * view is created, it reads the auto-bill flag, wires both buttons and asks the view model to load
 * the data. Two collectors registered in onCreate handle the load and cancel states while the
 * fragment is at least started. A successful load stores the parsed token, shows it masked with a
 * card icon and may hide the cancel button. An empty token sends the user to
 * EnableDirectDebitActivity instead.
 */
package com.brisarix.telmex.ui.directDebit.manage.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.directDebit.enable.EnableDirectDebitActivity
import com.microsoft.clarity.args.ManageDirectDebitFragmentArgs
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.FragmentManageDirectDebitBinding
import com.microsoft.clarity.dialog.CancelDirectDebitBottomSheet
import com.microsoft.clarity.logging.Logger
import com.microsoft.clarity.utils.parseToken
import com.microsoft.clarity.utils.setSafeOnClickListener
import com.microsoft.clarity.viewmodel.ManageDirectDebitViewModel
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class ManageDirectDebitFragment : BaseFragment() {

    /**
     * Set in onCreateView; the collectors run only from STARTED on, which comes after the view is
     * created.
     */
    private lateinit var binding: FragmentManageDirectDebitBinding
    /**
     * Read on each view creation and checked after every successful load; false when the argument
     * cannot be read.
     */
    private var hasAutoBill: Boolean = false
    private val navArgs: ManageDirectDebitFragmentArgs by navArgs()
    private val viewModel: ManageDirectDebitViewModel by viewModels { ManageDirectDebitViewModel.provideFactory() }

    /**
     * Parsed token from the last successful load; it stays empty until then, so a cancel confirmed
     * earlier passes an empty string.
     */
    private var token: String = ""

    /**
     * Inicialización del fragmento
     */
    override fun initialize() {}

    /**
     * Hide the cancel button if the user has auto bill.
     */
    private fun hideCancelButton() {
        if (hasAutoBill) {
            binding.tvCancelAutoBill.visibility = View.GONE
        }
    }

    /**
     * Inicialización de listeners
     */
    private fun setUpListeners() {
        // Cancelling takes two steps: the tap logs the event and opens a confirmation sheet, and
        // only the sheet's callback calls the view model with the current token.
        binding.tvCancelAutoBill.setSafeOnClickListener {
            logAnalyticsEvent(
                "select_content",
                "Domiciliacion",
                "Domiciliacion",
                "Domiciliacion",
                "button_press",
                "btn_cancelar_domiciliacion"
            )
            CancelDirectDebitBottomSheet {
                viewModel.cancelDirectDebit(token)
            }.show(childFragmentManager, "ModalBottomSheet")
        }
        binding.btnUpdateCard.setSafeOnClickListener {
            logAnalyticsEvent(
                "select_content",
                "Domiciliacion",
                "Domiciliacion",
                "Domiciliacion",
                "button_press",
                "btn_actualiza_tarjeta_domiciliacion"
            )
            // navigate to EnableDirectDebitActivity
            val intent = Intent(context, EnableDirectDebitActivity::class.java)
            // The current activity keeps running underneath, so back returns here.
            startActivity(intent)
        }
    }

    /**
     * Load auto bill state
     */
    private fun loadAutoBillState() {
        // Any exception while reading the argument leaves the flag false and logs the message, so
        // the cancel button stays visible.
        try {
            hasAutoBill = navArgs.hasAutoBill
        } catch (e: Exception) {
            hasAutoBill = false
            Logger.log(e.message)
        }
    }

    /**
     * Observers
     */
    private fun setUpObservers() {
        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and
        // suspends it below that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.directDebitState.collect { directDebit ->
                    if (!directDebit.isIdle) {
                        // Idle states are ignored; loading shows the shared progress dialog, and
                        // any other state hides it before the result is handled.
                        if (directDebit.isLoading) {
                            progressDialog.show()
                        } else {
                            progressDialog.hide()
                            if (directDebit.isSuccess) {
                                // A null or empty parsed token means no card is on file, so the
                                // user is sent to enable direct debit and this activity finishes.
                                if (parseToken(directDebit.data.token).isNullOrEmpty()) {
                                    // navigate to EnableDirectDebitActivity
                                    startActivity(
                                        Intent(requireActivity(), EnableDirectDebitActivity::class.java)
                                    )
                                    requireActivity().finish()
                                }
                                // This still runs after the redirect above; an empty token is
                                // shorter than four characters, so maskCardNumber returns without
                                // touching the views.
                                token = parseToken(directDebit.data.token)
                                maskCardNumber(token)
                                hideCancelButton()
                            } else {
                                // A failure without a message hides the dialog but navigates
                                // nowhere.
                                directDebit.errorMessage?.let {
                                    findNavController().navigate(
                                        ManageDirectDebitFragmentDirections.actionManageDirectDebitFragmentToDirectDebitErrorFragment(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cancelDirectDebitState.collect { directDebit ->
                    if (!directDebit.isIdle) {
                        if (directDebit.isLoading) {
                            progressDialog.show()
                        } else {
                            progressDialog.hide()
                            // The success screen receives the token stored by the last successful
                            // load.
                            if (directDebit.isSuccess) {
                                findNavController().navigate(
                                    ManageDirectDebitFragmentDirections.actionManageDirectDebitFragmentToDirectDebitSuccessFragment(
                                        token
                                    )
                                )
                            } else {
                                directDebit.errorMessage?.let {
                                    findNavController().navigate(
                                        ManageDirectDebitFragmentDirections.actionManageDirectDebitFragmentToDirectDebitErrorFragment(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Muestra el número de la tarjeta con asteriscos menos los últimos cuatro dígitos
     */
    private fun maskCardNumber(token: String): String {
        // Tokens with fewer than four characters leave the icon and the card text unchanged.
        if (token.length < 4) return "Token inválido"

        // The icon is picked by the first character: '3', '4' and '5' each map to their own
        // drawable, and anything else gets a generic one.
        val first = token.first()
        if (first == '3') {
            binding.ivCardType.setImageResource(R.drawable.ic_card_amex)
        } else if (first == '4') {
            binding.ivCardType.setImageResource(R.drawable.ic_visa)
        } else if (first == '5') {
            binding.ivCardType.setImageResource(R.drawable.ic_master_card)
        } else {
            binding.ivCardType.setImageResource(R.drawable.ic_card_2)
        }

        // Every character except the last four becomes '*'.
        val maskedSection = token.dropLast(4).map { '*' }.joinToString("")
        val visibleSection = token.takeLast(4)

        // Groups are counted from the left, so a 16-character token ending in 3456 becomes "****
        // **** **** 3456", while "123456789012345" becomes "**** **** ***2 345".
        return (maskedSection + visibleSection)
            .chunked(4)
            .joinToString(" ")
            .also {
                binding.tvCardNumber.text = it
                return "${Unit}: $it"
            }
    }

    private fun loadDirectDebitData() {
        viewModel.loadDirectDebit()
    }

    /**
     * Infla el layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageDirectDebitBinding.inflate(inflater, container, false)
        // The flag must be set before any load result arrives, because hideCancelButton checks it
        // on success.
        loadAutoBillState()
        setUpListeners()
        // Runs on every view creation, so returning to this fragment reloads the data.
        loadDirectDebitData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance rather than once per view.
        setUpObservers()
    }
}
