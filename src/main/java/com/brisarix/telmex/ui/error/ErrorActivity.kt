/*
 * Hosts ErrorDialogFragment to show an error message passed in the intent extras, with an up arrow
 * that closes the screen. On first creation it builds the fragment from the MESSAGE_ERROR and
 * METRIC_TO_SEND_SCREEN_VIEW extras and registers itself as the fragment's MetricErrorListener.
 * onResume stores the metric screen name in metricScreen and sends a screen_view metric when that
 * name is non-empty. onMetricError later uses the stored name to decide whether to send a retry
 * metric.
 */
package com.brisarix.telmex.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.h0
import com.telmex.mitelmex.R

class ErrorActivity : BaseActivity(), ErrorDialogFragment.MetricErrorListener {

    private lateinit var binding: h0
    /**
     * This is filled in onResume and stays empty until then, so onMetricError sends nothing before
     * the first resume.
     */
    private var metricScreen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h0.c(layoutInflater)
        setContentView(binding.g())

        setSupportActionBar(binding.b)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_white)

        showErrorFragment(savedInstanceState)
    }

    override fun setupListeners() {
        binding.d.setOnClicked {
            openHelpTopic("Aclaraciones")
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showErrorFragment(savedInstanceState: Bundle?) {
        // Only the first creation builds and commits the fragment; after recreation the fragment
        // manager restores the one already placed in R.id.fc_error.
        if (savedInstanceState == null) {
            val fragment = ErrorDialogFragment.create(
                errorMessage = getErrorMessage(),
                metricScreen = getMetricScreen()
            )
            fragment.metricErrorListener = this
            supportFragmentManager.beginTransaction()
                .replace(R.id.fc_error, fragment)
                .commit()
        }
    }

    private fun getErrorMessage(): String {
        // A missing extra yields an empty message, and so does any exception thrown while reading
        // the extras.
        return try {
            intent.extras?.getString(ERROR_MESSAGE_ARGUMENT, "") ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    private fun getMetricScreen(): String {
        return try {
            intent.extras?.getString(METRIC_TO_SEND_SCREEN_VIEW, "") ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onMetricError() {
        // Only this one screen name triggers the retry metric; for every other value, including an
        // empty one, the call does nothing.
        if (metricScreen == "inicio_agendador_fibra_optica_error") {
            sendMetric(
                "select_content",
                "inicio_agendador_fibra_optica_exito",
                "inicio_agendador_fibra_optica_exito",
                "inicio_agendador_fibra_optica_error",
                "button_press",
                "btn_reintentar"
            )
        }
    }

    companion object {
        const val ERROR_MESSAGE_ARGUMENT = "MESSAGE_ERROR"
        const val METRIC_TO_SEND_SCREEN_VIEW = "METRIC_TO_SEND_SCREEN_VIEW"
    }

    override fun onResume() {
        super.onResume()
        metricScreen =
            intent.getStringExtra(METRIC_TO_SEND_SCREEN_VIEW) ?: ""
        if (metricScreen.isNotEmpty()) {
            sendMetric(
                "screen_view",
                "",
                "",
                intent.getStringExtra(METRIC_TO_SEND_SCREEN_VIEW) ?: "",
                "",
                ""
            )
        }
    }
}
