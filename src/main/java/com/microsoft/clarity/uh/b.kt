/*
 * Charges the receipt to a Claro Pay wallet code and reacts to the reply. The fragment reads the
 * payment details and the other-line flag from its arguments and shows the formatted amount. The
 * pay button checks the six-digit code, then hands the code, amount and phone to the
 * NewPaymentViewModel shared with the host activity. The reply comes back through claroPayFlow,
 * collected only while the view is at least STARTED. Each value the flow gives either is skipped,
 * shows e, or hides e and then opens the success screen or calls F with a message.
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
import com.brisarix.telmex.ui.paymentFlow.successScreens.ClaroPaySuccessActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.m
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Step 3 of paying the receipt with Claro Pay (shortened name): the user types the 6-digit code
 * generated in the Claro Pay wallet and the amount ("PaymentDetailsNewFlow") is charged to it. A
 * payment that went through (payment code "T55") opens the success screen with the authorization;
 * any other result is shown in an alert.
 */
class b : com.microsoft.clarity.yd.a() {

    /**
     * Scoped to the activity, so every step fragment of the host gets the same instance and the
     * same claroPayFlow.
     */
    private val viewModel: NewPaymentViewModel by activityViewModels { NewPaymentViewModel.factory }
    /**
     * Set only when the host activity implements i.a and cleared on detach; every call goes
     * through ?. and does nothing without a host.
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
        inflater.inflate(R.layout.fragment_new_payment_claro_pay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        // A missing or unreadable "PaymentDetailsNewFlow" gives an empty PaymentDetailsNewFlow
        // instead of a crash, so amount and phone are whatever that empty object returns.
        details = BundleCompat.getParcelable(args, "PaymentDetailsNewFlow", PaymentDetailsNewFlow::class.java)
            ?: PaymentDetailsNewFlow()
        otherLine = args.getBoolean("IsPaymentOtherLine", false)
        view.findViewById<TextView>(R.id.new_payment_claro_pay_amount).text = formatted(details.getAmount())
        val codeLayout = view.findViewById<TextInputLayout>(R.id.til_new_payment_claro_pay_input)
        val codeInput = view.findViewById<TextInputEditText>(R.id.new_payment_claro_pay_input)

        view.findViewById<View>(R.id.new_payment_claro_pay_pay).setOnClickListener {
            val code = codeInput.text?.toString().orEmpty()
            // Matches the whole text, so exactly six digits pass; "12345" or "12a456" only set the
            // error, and nothing is sent.
            if (!code.matches(Regex("\\d{6}"))) {
                codeLayout.error = getString(R.string.payment_claro_pay_code_error)
                return@setOnClickListener
            }
            // Clears an error left by an earlier wrong code.
            codeLayout.error = null
            G(requireContext(), codeInput)
            J("select_content", screenName(), screenName(), screenName(), "button_press", "btn_pagar")
            // Sends the amount text as it came in the arguments, not the formatted one shown on
            // screen.
            viewModel.payWithClaroPay(code, details.getAmount(), details.getPhoneToPay())
        }

        // Collection stops when the view drops below STARTED, starts again on return, and ends
        // with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.claroPayFlow.collect { resource ->
                    if (resource.a) return@collect
                    // While resource.b is set, e stays shown and nothing else happens for that
                    // value.
                    if (resource.b) {
                        e.show()
                        return@collect
                    }
                    e.hide()
                    val result = resource.f?.response
                    // Only resource.c together with payment code "T55" counts as paid; the
                    // authorization is read in clear by f.b, so a null one becomes "".
                    if (resource.c && result?.paymentCode == "T55") {
                        openSuccess(f.b(result.auth))
                    } else if (resource.c) {
                        // The message is descriptionPayment, else description, else "".
                        F(result?.descriptionPayment ?: result?.description ?: "", false, "payWithClaroPay")
                    } else {
                        F(resource.e ?: "", false, "payWithClaroPay")
                    }
                }
            }
        }
    }

    /**
     * The date extra is the device clock when the screen opens, written as day/month/year and
     * 24-hour time.
     */
    private fun openSuccess(authorization: String) {
        val intent = Intent(requireContext(), ClaroPaySuccessActivity::class.java)
            .putExtra("phone", details.getPhoneToPay())
            .putExtra("amount", formatted(details.getAmount()))
            .putExtra("authorization", authorization)
            .putExtra("date", SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("es", "MX")).format(Date()))
            .putExtra("isPaymentOtherLine", otherLine)
        startActivity(intent)
        // The balance changed: the flow starts again from step 1 for when the user comes back.
        listener?.j()
    }

    /**
     * The same text fills all three screen values given to J.
     */
    private fun screenName() = if (otherLine) "Paga otra linea claropay" else "Realiza pago claropay"

    /**
     * "1234.5" becomes "$1,234.50"; text that m.d can't parse is shown unchanged.
     */
    private fun formatted(amount: String) = m.d(amount)?.let { m.c(it) } ?: amount
}
