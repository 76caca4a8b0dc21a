/*
 * Lets the user pick an amount to pay (the current balance, the overdue balance or a typed amount)
 * and then moves to a card-payment screen. Navigation arguments supply the phone, email, balances
 * and due date. bindBalances shows these values, and the click handlers check the chosen amount
 * before calling viewModel.m with phone, email and amount. The result comes back through the flow
 * from viewModel.p(), collected from onCreate. That handler toggles e, then either notifies the
 * host and navigates, or calls F with the error text. The hosting activity must implement
 * OnActionsPaymentOutsideOptions, because onAttach rejects any other context.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.tj.m
import com.microsoft.clarity.tj.x
import com.microsoft.clarity.kd.l7
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class PaymentOutsideOptionsFragment : a() {

    private lateinit var binding: l7
    /**
     * Holds the amount from the last tap on a payment row. The success handler passes it to the
     * next screen, so it must be written before viewModel.m is called.
     */
    private var selectedAmount = "0"
    /**
     * Created through the factory that k.a() returns and scoped to this fragment, so the observer
     * started in onCreate and the click handlers share one instance.
     */
    private val viewModel: com.microsoft.clarity.wh.a by viewModels { com.microsoft.clarity.wh.a.k.a() }
    /**
     * Navigation arguments used throughout. phoneTelmex and email go to viewModel.m, the two
     * balance strings decide which rows show and what they pay, and expirationDate fills the
     * due-date label.
     */
    private val balanceArgs: com.microsoft.clarity.yh.k by navArgs()
    /**
     * Set in onAttach; every call goes through ?. so a null listener simply skips it.
     */
    private var actionsListener: OnActionsPaymentOutsideOptions? = null

    // [INICIO] Control de Fragment
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement the interface fails here with a RuntimeException,
        // before the view is ever created.
        actionsListener = context as? OnActionsPaymentOutsideOptions
            ?: throw RuntimeException("$context must implement OnActionsPaymentOutsideOptions")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate rather than onCreateView. repeatOnLifecycle(STARTED)
        // cancels it while the fragment is stopped and restarts it on the next start.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = l7.inflate(inflater, container, false)
        // binding must be inflated first, because bindBalances, setUpClickListeners and
        // setUpBackPress all read its views.
        bindBalances()
        setUpClickListeners()
        setUpBackPress()

        return binding.root
    }
    // [FIN] Control de Fragment

    // [INICIO] Otros Métodos
    override fun H() = Unit

    private fun setUpClickListeners() = with(binding) {

        // [INICIO] Click Listeners
        x.d(llBalanceToPay) {
            // Recorded even when the check below rejects the amount; a later valid tap overwrites
            // it.
            selectedAmount = m.d(balanceArgs.currentBalance).toString()
            J("select_content", "Pago sin login pago", "Pago sin login pago", "Pago sin login pago", "button_press", "btn_pagar_saldo_actual")
            // The current balance must be strictly above 1.0, so a balance of exactly 1.0 goes to
            // D with the error string. The overdue row below accepts exactly 1.0 through >=.
            if (m.d(balanceArgs.currentBalance)!! > 1.0) {
                viewModel.m(
                    balanceArgs.phoneTelmex,
                    balanceArgs.email,
                    m.d(balanceArgs.currentBalance).toString()
                )
            } else {
                D(getString(R.string.payment_amount_error_2))
            }
        }

        x.d(llExpiredBalance) {
            selectedAmount = m.d(balanceArgs.lastBalance).toString()
            J("select_content", "Pago sin login pago", "Pago sin login pago", "Pago sin login pago", "button_press", "btn_pagar_saldo_vencido")
            if (m.d(balanceArgs.lastBalance)!! >= 1.0) {
                viewModel.m(
                    balanceArgs.phoneTelmex,
                    balanceArgs.email,
                    m.d(balanceArgs.lastBalance).toString()
                )
            } else {
                D(getString(R.string.payment_amount_error_2))
            }
        }

        x.d(llOtherAmount) {
            // Stored exactly as typed, before any check, and this same text is what viewModel.m
            // receives.
            selectedAmount = editTextAmount.text.toString()
            J("select_content", "Pago sin login pago", "Pago sin login pago", "Pago sin login pago", "button_press", "btn_pagar_otra_cantidad")
            if (editTextAmount.text.toString().isNotEmpty()) {
                // The accepted range is 1.0 to 12000.0 inclusive. "12000" is sent, "12000.5" sets
                // g.error with the limit message, and "0.5" goes to D with the amount error.
                if (editTextAmount.text.toString().toDouble() in 1.0..12000.0) {
                    viewModel.m(
                        balanceArgs.phoneTelmex,
                        balanceArgs.email,
                        editTextAmount.text.toString()
                    )
                } else if (editTextAmount.text.toString().toDouble() > 12000.0) {
                    g.error = "El monto que deseas pagar supera el límite establecido"
                } else {
                    D(getString(R.string.payment_amount_error_2))
                }
            } else {
                // Empty input gets the same amount error as an amount below 1.0.
                D(getString(R.string.payment_amount_error_2))
            }
        }

    }

    private fun bindBalances() = with(binding) {

        com.microsoft.clarity.xh.a.b(editTextAmount)

        // [INICIO] Actions Listener
        actionsListener?.onPhoneReady(balanceArgs.phoneTelmex)

        // [INICIO] Saldo actual
        h.text = balanceArgs.currentBalance

        // [INICIO] Saldo vencido
        if (m.d(balanceArgs.lastBalance)!! > 0.0) {
            // The overdue row appears only for a last balance above 0.0, and the negative-balance
            // block below can still hide it again.
            llExpiredBalance.visibility = View.VISIBLE
            j.text = balanceArgs.lastBalance
        } else {
            llExpiredBalance.visibility = View.GONE
        }

        // [INICIO] Balances Negativos
        if (m.d(balanceArgs.currentBalance)!! < 0.0) {
            // A negative current balance hides both balance rows and shows f. For a current
            // balance of "-50" and a last balance of "20", the overdue row made visible above is
            // hidden again here.
            f.visibility = View.VISIBLE
            llBalanceToPay.visibility = View.GONE
            llExpiredBalance.visibility = View.GONE
            // Falls back to 0.0 when m.e yields null, so m.c always gets a number for k.
            val currentBalance = m.e(balanceArgs.currentBalance) ?: 0.0
            k.text = m.c(currentBalance)
        }

        // [INICIO] Fecha Límite
        i.text = "Fecha límite de pago: " + com.microsoft.clarity.tj.f.b(balanceArgs.expirationDate)
    }

    private fun setUpBackPress() {
        // Enabled from the start and registered with the activity as lifecycle owner. It consumes
        // the back press and hands it to the host through onBackRequested instead of popping this
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actionsListener?.onBackRequested()
            }
        })
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each resource is handled in turn. resource.a ends handling at once and
                // resource.b shows e; otherwise e is hidden and resource.c chooses between success
                // and error.
                viewModel.p().collect { resource ->
                    if (resource.a) return@collect

                    if (resource.b) {
                        e.show()
                    } else {
                        e.hide()
                        if (resource.c) {
                            actionsListener?.onPaymentCompleted()
                            // Built from selectedAmount as last set by a tap, plus the phone from
                            // the arguments and resource.f.url passed through
                            // com.microsoft.clarity.tj.f.b.
                            val action =
                                PaymentOutsideOptionsFragmentDirections.toNewPaymentOutsideCreditCard(
                                    balanceArgs.phoneTelmex,
                                    selectedAmount,
                                    com.microsoft.clarity.tj.f.b(resource.f.url)
                                )
                            // onPaymentCompleted runs before navigate, so the host is told before
                            // this fragment leaves the screen.
                            findNavController().navigate(action)
                        } else {
                            // Nothing is shown when resource.e is null. Otherwise every literal
                            // "/n" in the text becomes a real line break before F receives it.
                            resource.e?.let {
                                when {
                                    // Each listed code in resource.g, and the else case, calls F
                                    // with the same arguments.
                                    !resource.g.isNullOrEmpty() && resource.g == "01" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "02" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "03" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "04" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "05" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "06" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "07" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "08" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    !resource.g.isNullOrEmpty() && resource.g == "10" -> {
                                        F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                    }
                                    else -> F(com.microsoft.clarity.tj.f.b(it).replace("/n", "\n"), false, "")
                                }
                            }
                        }

                    }

                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this J call repeats each time the screen returns to the
        // foreground, not only when it is first shown.
        J("screen_view", "", "", "Pago sin login pago", "", "")
    }


    /**
     * Callbacks the host activity must provide: onPhoneReady fires during bindBalances,
     * onBackRequested on a back press and onPaymentCompleted on a successful result.
     */
    interface OnActionsPaymentOutsideOptions {
        fun onPhoneReady(phone: String)
        fun onBackRequested()
        fun onOptionsClosed()
        fun onPaymentCompleted()


    }


}
