/*
 * Shows the result screen after paperless receipts are turned on or off, with a boolean intent
 * extra choosing between the two sets of texts. onCreate inflates the binding, reads that flag and
 * only then calls setupToolbar and bindViews, since both depend on the binding and bindViews also
 * branches on the flag. Analytics go through logEvent: a screen view on each resume and a button
 * press when the finish button is tapped.
 */
package com.brisarix.telmex.ui.receipt

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mcafee.confirmation.McAfeeConfirmViewModel
import com.microsoft.clarity.kd.b
import com.telmex.mitelmex.R

class ActivatePaperlessSuccessActivity : BaseActivity() {

    companion object {
        private const val IS_ACTIVATE_SUCCESS = "IS_ACTIVATE_SUCCESS"
    }

    /**
     * Created lazily by viewModels, so it is only built when the success branch reads maskedPhone.
     */
    private val viewModel: McAfeeConfirmViewModel by viewModels { McAfeeConfirmViewModel.provideFactory() }

    private lateinit var binding: b

    private var isActivateSuccess = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = b.c(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields false, which shows the deactivation texts.
        isActivateSuccess = intent.getBooleanExtra(IS_ACTIVATE_SUCCESS, false)
        setupToolbar()
        bindViews()
    }

    private fun openMcafee() {
        openSection("mcafee")
    }

    private fun bindViews() {
        binding.c.setOnClickListener { openMcafee() }
        if(isActivateSuccess){
            binding.h.text = getString(R.string.response_activate_paperless_success)
            binding.g.text = getString(R.string.my_services_paperless_activate_description_success)
            // Only this branch changes f's visibility; the deactivate branch leaves it as the
            // layout defines it.
            binding.f.visibility = View.VISIBLE
            binding.f.text = viewModel.maskedPhone
            binding.d.text = getString(R.string.my_services_paperless_finish)

        } else {
            binding.h.text = getString(R.string.response_deactivate_paperless_success)
            binding.g.text = getString(R.string.my_services_paperless_deactivate_description_success)
            binding.d.text = getString(R.string.b_accept)
        }
        // Both branches share this listener, which logs the press and then closes the screen.
        binding.d.setOnClickListener {
            logEvent("select_content","Inicio","Inicio","inicio_recibo_digital_exito","button_press","btn_exito_res_finalizar")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so one visit can log several screen views.
        logEvent("screen_view","","","inicio_recibo_digital_exito","","")
    }

    override fun populateViews() {}

    private fun setupToolbar(){
        setSupportActionBar(binding.e)
        // Closes the screen like the finish button, but without logging a button event.
        binding.e.setNavigationOnClickListener { finish() }
        supportActionBar?.apply {
            // The activity title, not the action bar's
            this@ActivatePaperlessSuccessActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

}
