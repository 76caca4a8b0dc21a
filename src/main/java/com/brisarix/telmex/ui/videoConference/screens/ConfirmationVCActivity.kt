/*
 * Shows a confirmation screen built from the plan and user data in the launching Intent, and
 * starts second-factor verification when the user confirms. onCreate inflates the binding,
 * registers click listeners and the result collector, fills the views from extras, and only then
 * attaches the layout. The contract button calls viewModel.request2FA, and its outcome arrives
 * asynchronously through code2FAFlow. Each result toggles the progress dialog; on success the
 * activity forwards the Intent's extras plus response values to VideoConference2FAActivity, and on
 * failure it shows the error message.
 */
package com.brisarix.telmex.ui.videoConference.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity
import com.brisarix.telmex.ui.videoConference.VideoConferenceViewModel
import com.brisarix.telmex.ui.videoConference.models.PlanVC
import com.microsoft.clarity.kd.x
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.launch

class ConfirmationVCActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: x

    /**
     * The ViewModel is scoped to this activity and survives configuration changes, so code2FAFlow
     * can be collected again after recreation.
     */
    private val viewModel: VideoConferenceViewModel by viewModels(
        factoryProducer = { VideoConferenceViewModel.viewModelFactory }
    )

    override fun onInitLayout() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = x.c(layoutInflater)
        setUpListeners()

        setUpObservers()
        fillPlanDetails()
        setUpToolbar()
        setContentView(binding.g())
    }


    override fun setUpListeners() {
        com.microsoft.clarity.tj.x.d(binding.q) {
            trackEvent(
                "select_content",
                "Videoconferencia_Acme_confirmación",
                "Videoconferencia_Acme_confirmación",
                "Videoconferencia_Acme_confirmación",
                "button_press",
                "btn_terminos_y_condiciones"
            )
            // The terms button records an analytics event, then opens DefaultWebViewActivity,
            // passing the document address in the "url" extra.
            startActivity(
                Intent(this, DefaultWebViewActivity::class.java).apply {
                    putExtra(
                        "url",
                        "https://docs.google.com/gview?embedded=true&url=https://downloads.acme.example/pdf/infoRelevante_VideoconferenciaAcme.pdf"
                    )
                })
        }

        com.microsoft.clarity.tj.x.d(binding.f) {
            finish()
        }

        // This button records the "app_atn_videoconferencia" page view through
        // trackVideoConference.
        binding.c.setOnClickListener { trackVideoConference() }

        com.microsoft.clarity.tj.x.d(binding.d) {
            trackEvent(
                "select_content",
                "Videoconferencia_Acme_confirmación",
                "Videoconferencia_Acme_confirmación",
                "Videoconferencia_Acme_confirmación",
                "button_press",
                "btn_contratar"
            )

            // If the launching Intent has no "product" extra, "VIDEOCONFERENCIA" is sent instead.
            // The result is not returned here but emitted on code2FAFlow.
            viewModel.request2FA(intent.getStringExtra("product") ?: "VIDEOCONFERENCIA")

        }
    }

    private fun trackVideoConference() {
        trackPage(
            "app_atn_videoconferencia"
        )
    }


    private fun setUpObservers() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return. Dialogs and navigation therefore happen only while the screen is visible.
            repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.code2FAFlow.collect { result ->
                    // a: already handled, b: loading, c: success, e: error message, f: response data
                    if (result.a) return@collect

                    if (result.b) {
                        progressDialog.show()
                    } else {
                        // Any result that is not loading hides the dialog before the success or
                        // error branch runs.
                        progressDialog.hide()

                        if (result.c) {

                            // API 33 and above use the typed overload, older versions the untyped
                            // one; both yield null when "selectedPlan" is absent.
                            val planVC: PlanVC? =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    intent.getParcelableExtra("selectedPlan", PlanVC::class.java)
                                } else {
                                    intent.getParcelableExtra("selectedPlan")
                                }
                            startActivity(
                                Intent(
                                    this@ConfirmationVCActivity,
                                    VideoConference2FAActivity::class.java
                                ).also {
                                    it.putExtra("product", intent.getStringExtra("product"))
                                    it.putExtra("name", intent.getStringExtra("name"))
                                    it.putExtra("lastName", intent.getStringExtra("lastName"))
                                    it.putExtra("email", intent.getStringExtra("email"))
                                    it.putExtra("cellphone", intent.getStringExtra("cellphone"))
                                    // Null email or phone values from the response are stored as
                                    // null extras; non-null ones go through f.b first.
                                    it.putExtra("email2FA", result.f.email2FA?.let { it1 -> f.b(it1) })
                                    it.putExtra("cellphone2FA", result.f.cellPhone2FA?.let { it1 -> f.b(it1) })
                                    it.putExtra("telmexPhone", intent.getStringExtra("telmexPhone"))
                                    // The string template turns a missing plan into the text
                                    // "null".
                                    it.putExtra("participants", "${planVC?.participantCount}")
                                })
                        } else {

                            // A failed result with no message shows no dialog.
                            result.e?.let { message ->
                                showMessageDialog(message, false, "")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.j)
        binding.j.setNavigationOnClickListener { finish() }
        supportActionBar?.apply {
            setTitle("Regresar")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Reads the same "selectedPlan" extra as the success handler, with the same API-level split.
     */
    private fun fillPlanDetails() {
        val planVC: PlanVC? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("selectedPlan", PlanVC::class.java)
            } else {
                intent.getParcelableExtra("selectedPlan")
            }

        binding.p.text = planVC?.price.toString()
        binding.r.text = planVC?.price.toString()
        // With a plan whose participantCount is "10", this shows "10 participantes".
        binding.o.text = "${planVC?.participantCount} participantes"

        binding.l.text = intent.getStringExtra("email")

        // Joins name and lastName with a space; a missing extra appears as "null".
        binding.s.text = "${intent.getStringExtra("name")} ${intent.getStringExtra("lastName")}"
        binding.k.text = intent.getStringExtra("cellphone")
        binding.m.text = intent.getStringExtra("telmexPhone")
        binding.l.text = intent.getStringExtra("email")
    }

    override fun onResume() {
        super.onResume()
        // Fires a screen_view on every resume, including when the user returns from the web view
        // or the 2FA screen.
        trackEvent(
            "screen_view",
            "",
            "",
            "Videoconferencia_Acme_confirmación",
            "",
            ""
        )
    }
}
