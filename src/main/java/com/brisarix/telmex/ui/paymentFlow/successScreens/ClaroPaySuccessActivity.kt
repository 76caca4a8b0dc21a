package com.brisarix.telmex.ui.paymentFlow.successScreens

import android.os.Bundle
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.q
import com.microsoft.clarity.tj.b
import com.microsoft.clarity.tj.d

/**
 * Success screen shown when a ClaroPay payment completes.
 *
 * Displays the receipt details: phone number, amount, authorization code, and date.
 * Provides a chat button and an accept button.
 * Handles toolbar navigation and screen tracking for analytics.
 */
class ClaroPaySuccessActivity : BaseActivity() {

    private lateinit var binding: q

    /** Flag indicating whether the payment was for another line. */
    private val otherLineFlag: Boolean by lazy {
        // A missing extra defaults to false, so the screen treats the payment as one for the
        // user's own line.
        intent.getBooleanExtra("isPaymentOtherLine", false)
    }


    /**
     * Inflates the views and initializes the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = q.c(layoutInflater)
        bindPaymentDetails()
        setupToolbar()
        setContentView(binding.g())
    }
    override fun setupNavigation() { }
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
            this@ClaroPaySuccessActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Populates the layout with payment details from the intent extras:
     * phone number, formatted amount, authorization code, and date.
     * Also binds the accept button to log the tap and finish the activity,
     * and the chat button to [trackChatClick].
     */
    private fun bindPaymentDetails() {
        binding.j.text = intent.getStringExtra("phone")
        // When the amount extra is missing the formatting call is skipped and the field is set to
        // null, which shows empty.
        binding.g.text = intent.getStringExtra("amount")?.b()
        binding.h.text = intent.getStringExtra("authorization")
        binding.i.text = intent.getStringExtra("date")

        binding.d.d {
            // The same label fills all three text slots. Other-line payments get their own label
            // so the two flows can be told apart in analytics.
            logAnalyticsEvent("select_content" , if(isOtherLine) "Paga otra linea claropay Exito" else "Realiza pago claropay Exito", if(isOtherLine) "Paga otra linea claropay Exito" else "Realiza pago claropay Exito", if(isOtherLine) "Paga otra linea claropay Exito" else "Realiza pago claropay Exito", "button_press", "btn_aceptar")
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
        // This runs on every resume, so coming back to this screen logs another screen view.
        logAnalyticsEvent("screen_view", "", "", if(isOtherLine) "Paga otra linea claropay Exito" else "Realiza pago claropay Exito", "", "")
    }




}
