/*
 * Shows a confirmation screen built only from Intent string extras, with no network calls or saved
 * state. onCreate inflates the binding, fills the views, sets up the toolbar and wires the clicks
 * in that order, so binding must be assigned before any of those steps touch it. The toolbar
 * navigation and one button both return the user to VideoConferenceActivity, and another button
 * hands off to startAttention.
 */
package com.brisarix.telmex.ui.videoConference.screens

import android.content.Intent
import android.os.Bundle
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.videoConference.VideoConferenceActivity
import com.microsoft.clarity.kd.d3
import com.microsoft.clarity.tj.v

class VCSuccessActivity: BaseActivity() {
    /**
     * Assigned in onCreate before populateViews, setupToolbar and bindClickListeners run; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: d3
    override fun onInitExtra() {
        //TODO Not required for this activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d3.c(layoutInflater)
        setContentView(binding.g())
        populateViews()
        setupToolbar()
        bindClickListeners()
        // Sent once per creation, which includes recreation after a configuration change; a
        // missing folio extra makes the label "VCR_null" through string templating.
        sendAnalyticsEvent(
            "select_content",
            "Videoconferencia_Telmex_exito",
            "Videoconferencia_Telmex_exito",
            "Videoconferencia_Telmex_exito",
            "button_press",
            "VCR_${intent.getStringExtra("folio")}"
        )
    }

    override fun onResume() {
        super.onResume()
        // Unlike the event in onCreate, this one fires on every resume, so coming back from
        // another screen logs another screen view.
        sendAnalyticsEvent(
            "screen_view",
            "",
            "",
            "Videoconferencia_Telmex_exito",
            "",
            ""
        )
    }

    private fun trackAtnButtonPress() {
        startAttention("app_atn_videoconferencia")
    }

    private fun bindClickListeners() {
        binding.d.setOnClickListener {
            sendAnalyticsEvent(
                "select_content",
                "Videoconferencia_Telmex_exito",
                "Videoconferencia_Telmex_exito",
                "Videoconferencia_Telmex_exito",
                "button_press",
                "btn_terminar"
            )
            // CLEAR_TOP with NEW_TASK goes back to a VideoConferenceActivity already in the task
            // and removes the activities stacked above it, this screen included.
            Intent(this, VideoConferenceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
            }
        }
        binding.c.setOnClickListener {
            trackAtnButtonPress()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.j)
        binding.j.setNavigationOnClickListener {
            Intent(this, VideoConferenceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
            }
        }
        supportActionBar?.also {
            it.setTitle("Regresar")
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun populateViews() {
        binding.l.text = intent.getStringExtra("email")?.let { v.b(it) } ?: "No email provided"
        binding.o.text = intent.getStringExtra("folio") ?: "No folio provided"
        binding.q.text = intent.getStringExtra("telmexPhone") ?: "No number provided"
        binding.t.text = intent.getStringExtra("participants") ?: "No plan provided"
        // String?.plus turns a null name into the text "null", while a missing lastName becomes an
        // empty string, so a name with no lastName shows that name followed by a single space.
        intent.getStringExtra("name")
            .plus(" ")
            .plus(intent.getStringExtra("lastName") ?: "")
            .also { binding.v.text = it }
        binding.r.text = intent.getStringExtra("telmexPhone") ?: "No phone number provided"
        binding.k.text = intent.getStringExtra("cellphone") ?: "No cellphone number provided"
        binding.m.text = intent.getStringExtra("email")?.let { v.b(it) } ?: "No email provided"
    }

}
