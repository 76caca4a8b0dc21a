package com.brisarix.telmex.ui.paymentFlow.successScreens

import android.os.Bundle
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.w
import com.microsoft.clarity.tj.b
import com.microsoft.clarity.tj.d

/**
 * Success screen shown when a CODI payment completes.
 *
 * Displays the paid amount and provides buttons to accept (finishes the
 * activity) or open the chat. Handles toolbar navigation and screen
 * tracking for analytics.
 */
class CodiSuccessActivity : BaseActivity() {

    private lateinit var binding: w

    /** Flag indicating whether the payment was for another line. */
    private val otherLineFlag: Boolean by lazy {
        // A missing extra defaults to false, so the payment counts as one for the user's own line.
        intent.getBooleanExtra("isPaymentOtherLine", false)
    }


    /**
     * Inflates the views and initializes the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = w.c(layoutInflater)
        bindPaymentDetails()
        setupToolbar()
        setContentView(binding.g())
    }
    override fun setupNavigation() {}
    private fun trackChatClick() {
        openChat("app_paga_recibo")
    }
    private val isOtherLine: Boolean get() = otherLineFlag

    /**
     * Configures the toolbar with a back navigation button.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.f)
        binding.f.setNavigationOnClickListener { finish() }
        supportActionBar?.apply {
            this@CodiSuccessActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Populates the layout with the payment amount from the intent, binds the
     * accept button to log the tap and finish the activity, and binds the
     * chat button to [trackChatClick].
     */
    private fun bindPaymentDetails() {
        // A missing amount skips formatting and leaves the field empty.
        binding.g.text = intent.getStringExtra("amount")?.b()
        binding.d.d {
            // One label fills all three text slots, and it differs for other-line payments. The
            // button id here differs from the ClaroPay success screen.
            logAnalyticsEvent("select_content" , if(isOtherLine) "Paga otra linea Codi Éxito" else "Realiza_Pago_con_Codi_Exito", if(isOtherLine) "Paga otra linea Codi Éxito" else "Realiza_Pago_con_Codi_Exito", if(isOtherLine) "Paga otra linea Codi Éxito" else "Realiza_Pago_con_Codi_Exito", "button_press", "btn_codi_aceptar")
            finish()
        }
        binding.c.d {
            trackChatClick()
        }
    }


    /**
     * Logs the screen view each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        // This is logged on every resume, not only the first time the screen is shown.
        logAnalyticsEvent( "screen_view", "", "", if(isOtherLine) "Paga otra linea Codi Éxito" else  "Realiza_Pago_con_Codi_Exito", "", "")
    }

}
