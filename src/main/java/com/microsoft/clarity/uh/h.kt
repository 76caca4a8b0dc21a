package com.microsoft.clarity.uh

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.microsoft.clarity.tj.m
import com.telmex.mitelmex.R

/**
 * Step 2 of paying the receipt (shortened name): the amount chosen ("PaymentDetailsNewFlow") and
 * the ways to pay it: card, Claro Pay, CoDi or cash. The choice goes to the host ([i.a]); when the
 * user comes back here from a payment method, the host is told that step 3 was left.
 */
class h : com.microsoft.clarity.yd.a() {

    private var listener: i.a? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? i.a ?: throw ClassCastException("$context must implement ${i.a::class.java.name}")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_payment_methods, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val bean = BundleCompat.getParcelable(args, "NewBalanceBean", NewBalanceBean::class.java)
        val details = BundleCompat.getParcelable(args, "PaymentDetailsNewFlow", PaymentDetailsNewFlow::class.java)
            ?: PaymentDetailsNewFlow()
        val screen = if (args.getBoolean("IsPaymentOtherLine", false)) "Paga otra linea" else "Paga tu recibo"
        view.findViewById<TextView>(R.id.new_payment_method_amount).text =
            m.d(details.getAmount())?.let { m.c(it) } ?: details.getAmount()

        fun choose(id: Int, method: String, button: String) {
            view.findViewById<View>(id).setOnClickListener {
                J("select_content", screen, screen, screen, "button_press", button)
                listener?.E(bean, method, details)
            }
        }
        choose(R.id.new_payment_method_card, "PAYMENT_METHOD_CREDIT_CARD", "btn_tarjeta")
        choose(R.id.new_payment_method_claro_pay, "PAYMENT_METHOD_CLAROPAY", "btn_claropay")
        choose(R.id.new_payment_method_codi, "PAYMENT_METHOD_CODI", "btn_codi")
        choose(R.id.new_payment_method_barcode, "PAYMENT_METHOD_BARCODE", "btn_efectivo")
    }

    override fun onResume() {
        super.onResume()
        // Back here from a payment method (system back pops it): step 3 is no longer current.
        listener?.m()
    }
}
