package com.microsoft.clarity.uh

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.m
import com.telmex.mitelmex.R

/**
 * Step 1 of paying the receipt (shortened name): the balance of the line ("NewBalanceBean"), or,
 * when the calling screen set the amount ("HAS_DEFINED_AMOUNT"), that amount with the texts it
 * gave ("TEXT_TO_CARD_PAY", "TEXT_TO_NOTE"). The user pays the total or types another amount; the
 * host ([a]) then shows the payment methods for that amount and the line ("phone").
 */
class i : com.microsoft.clarity.yd.a() {

    /** What the steps of the payment flow tell the activity that hosts them. */
    interface a {
        /** The user chose [paymentMethod] ("PAYMENT_METHOD_CREDIT_CARD", "_CLAROPAY", "_CODI", "_BARCODE"). */
        fun E(bean: NewBalanceBean?, paymentMethod: String, paymentDetailsNewFlow: PaymentDetailsNewFlow)

        /** Shows step 1 again (the balance is looked up again unless the amount was set). */
        fun j()

        /** The payment method screen was left: step 3 is no longer the current one. */
        fun m()

        /** The amount is chosen: show the payment methods (step 2). */
        fun n(bean: NewBalanceBean?, paymentDetailsNewFlow: PaymentDetailsNewFlow)
    }

    private var listener: a? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? a ?: throw ClassCastException("$context must implement ${a::class.java.name}")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_payment_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val bean = BundleCompat.getParcelable(args, "NewBalanceBean", NewBalanceBean::class.java)
        val phone = args.getString("phone") ?: ""
        val hasDefinedAmount = args.getBoolean("HAS_DEFINED_AMOUNT", false)
        val amountLayout = view.findViewById<TextInputLayout>(R.id.til_new_payment_other_amount)
        val amountInput = view.findViewById<TextInputEditText>(R.id.new_payment_other_amount)
        com.microsoft.clarity.xh.a.b(amountInput)

        val total: String
        if (hasDefinedAmount) {
            // The amount was set by the calling screen: it is shown alone and can't be changed.
            total = args.getString("AMOUNT_TO_PAY") ?: bean?.total ?: "0.00"
            view.findViewById<View>(R.id.new_payment_balance_rows).visibility = View.GONE
            amountLayout.visibility = View.GONE
            showText(view.findViewById(R.id.new_payment_defined_text), args.getString("TEXT_TO_CARD_PAY"))
            showText(view.findViewById(R.id.new_payment_note), args.getString("TEXT_TO_NOTE"))
        } else {
            total = bean?.total ?: ""
            view.findViewById<TextView>(R.id.new_payment_month).text = f.b(bean?.month)
            view.findViewById<TextView>(R.id.new_payment_expiration).text = f.b(bean?.expiration)
            view.findViewById<TextView>(R.id.new_payment_last_balance).text = f.b(bean?.lastBalance)
            view.findViewById<TextView>(R.id.new_payment_payments).text = f.b(bean?.payments)
            view.findViewById<TextView>(R.id.new_payment_charge).text = f.b(bean?.charge)
        }
        val totalAmount = m.d(f.b(total))
        view.findViewById<TextView>(R.id.new_payment_total).text = totalAmount?.let { m.c(it) } ?: f.b(total)

        view.findViewById<Button>(R.id.new_payment_continue).setOnClickListener {
            val typed = amountInput.text?.toString().orEmpty()
            val amount = if (typed.isNotEmpty()) m.d(typed) else totalAmount
            // A payment is at least $1.00, and another amount no more than the total owed.
            when {
                amount == null || amount < 1.0 -> D(getString(R.string.payment_amount_error_2))
                typed.isNotEmpty() && totalAmount != null && amount > totalAmount ->
                    amountLayout.error = getString(R.string.payment_amount_error_2)
                else -> {
                    amountLayout.error = null
                    J("select_content", "Paga tu recibo Saldos", "Paga tu recibo Saldos",
                        "Paga tu recibo Saldos", "button_press", "btn_continuar")
                    listener?.n(bean, PaymentDetailsNewFlow(String.format(java.util.Locale.US, "%.2f", amount), phone))
                }
            }
        }
    }

    private fun showText(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
