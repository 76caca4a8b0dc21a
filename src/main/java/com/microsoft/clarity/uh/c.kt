/*
 * Asks the backend, through the activity-wide NewPaymentViewModel, to send a CoDi charge for the
 * amount to the line, then waits for the reply. Arguments give the payment details and the
 * other-line flag, and the amount is shown formatted. Each tap of pay sends one request.
 * qrCodiFlow is collected while the view is STARTED, and each value either is skipped, shows e, or
 * hides e and opens CodiSuccessActivity or calls F.
 */
package com.microsoft.clarity.uh

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.ui.paymentFlow.NewPaymentViewModel
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.brisarix.telmex.ui.paymentFlow.successScreens.CodiSuccessActivity
import com.microsoft.clarity.tj.m
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

/**
 * Step 3 of paying the receipt with CoDi (shortened name): the charge of the amount to the line
 * ("PaymentDetailsNewFlow") is sent to the user's bank app. A request the backend took (code "00")
 * opens the success screen; a refusal is shown in an alert.
 */
class c : com.microsoft.clarity.yd.a() {

    private val viewModel: NewPaymentViewModel by activityViewModels { NewPaymentViewModel.factory }
    /**
     * Present only when the host implements i.a; it is dropped on detach.
     */
    private var listener: i.a? = null
    private var details = PaymentDetailsNewFlow()
    private var otherLine = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? i.a
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_payment_codi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        details = BundleCompat.getParcelable(args, "PaymentDetailsNewFlow", PaymentDetailsNewFlow::class.java)
            ?: PaymentDetailsNewFlow()
        otherLine = args.getBoolean("IsPaymentOtherLine", false)
        view.findViewById<TextView>(R.id.new_payment_codi_amount).text = formatted(details.getAmount())

        // Nothing blocks repeated taps, so every tap sends another request.
        view.findViewById<View>(R.id.new_payment_codi_pay).setOnClickListener {
            // The screen name depends on the other-line flag set in onViewCreated.
            val screen = if (otherLine) "Paga otra linea codi" else "Realiza pago codi"
            J("select_content", screen, screen, screen, "button_press", "btn_pagar")
            viewModel.payWithCodi(details.getPhoneToPay(), details.getAmount())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.qrCodiFlow.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b) {
                        e.show()
                        return@collect
                    }
                    e.hide()
                    val reply = resource.f
                    // A reply with no code counts as taken, just like "00". So does resource.c
                    // with no reply object at all, because reply?.code is then null.
                    if (resource.c && (reply?.code == null || reply.code == "00")) {
                        startActivity(
                            Intent(requireContext(), CodiSuccessActivity::class.java)
                                .putExtra("amount", formatted(details.getAmount()))
                                .putExtra("isPaymentOtherLine", otherLine)
                        )
                        // The balance changed: the flow starts again from step 1 for when the user comes back.
                        listener?.j()
                    } else {
                        // The message is reply.message, else resource.e, else "".
                        F(reply?.message ?: resource.e ?: "", false, "payWithCodi")
                    }
                }
            }
        }
    }

    /**
     * Parsed by m.d and written back by m.c, for example "350" gives "$350.00"; text that doesn't
     * parse is shown as it is.
     */
    private fun formatted(amount: String) = m.d(amount)?.let { m.c(it) } ?: amount
}
