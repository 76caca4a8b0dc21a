/*
 * Shows a preview of an agreement payment or a discounted payment, driven by the "isQuita" and
 * "amount" extras of the launching Intent, and forwards the phone and amount to
 * NewPaymentActivity. onCreate inflates the binding first, because populateHeader, setupToolbar
 * and setupClickListeners all read it, and only then sets the content view. The header text and
 * the amount come only from Intent extras, with fallbacks when they are missing.
 */
package com.brisarix.telmex.ui.agreementAndQuitas

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity
import com.microsoft.clarity.kd.c2
import com.microsoft.clarity.tj.x

class PaymentAgreementPreviewActivity : BaseActivity() {

    private lateinit var binding: c2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = c2.c(layoutInflater)

        populateHeader()
        setupToolbar()
        setupClickListeners()

        setContentView(binding.g())
    }

    override fun setupViews() {}

    private fun populateHeader() {

        val isQuita = intent.getBooleanExtra("isQuita", false)

        // Only the discount case hides binding.f; otherwise its visibility stays as the layout
        // declares it.
        if (isQuita) {
            binding.i.text = "Pago con descuento"
            binding.f.visibility = View.GONE
        } else {
            binding.i.text = "Pago del convenio"
        }

        // A missing amount extra is shown as "0.00", the same fallback that is forwarded to the
        // payment screen.
        binding.j.text =
            intent.getStringExtra("amount") ?: "0.00"
    }

    private fun setupClickListeners() {
        x.d(binding.c) { openChat() }
        x.d(binding.d) {
            // Inside apply, the qualified this@ reads extras from the Intent that opened this
            // screen, not from the one being built; a missing phone becomes "" and a missing
            // amount becomes "0.00".
            val intent = Intent(this, NewPaymentActivity::class.java).apply {
                putExtra("IsPaymentOtherLine", false)
                putExtra("IsFromAgreementAndQuitas", true)
                putExtra("quitasPhone", this@PaymentAgreementPreviewActivity.intent.getStringExtra("phone") ?: "")
                putExtra("quitasAmount", this@PaymentAgreementPreviewActivity.intent.getStringExtra("amount") ?: "0.00")
            }
            startActivity(intent);

        }
    }

    private fun openChat() {
        openAssistanceChat("NEW_ENTERTAINMENT")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.g)
        // Navigation taps close this screen and return to whatever launched it.
        binding.g.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.apply {
            // This sets the activity title, not the action bar's own title property.
            this@PaymentAgreementPreviewActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

}
