/*
 * Shows an error message and offers to retry, to finish back to the main screen, or to open the
 * "Aclaraciones" section. onCreate reads the message and the go-home flag from the intent into
 * fields. populateViews then binds those fields, so it relies on onCreate having run first. The
 * toolbar's up arrow and the e button both branch on the same flag: go home, or simply leave this
 * screen.
 */
package com.brisarix.telmex.ui.tae

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.kd.i0
import com.telmex.mitelmex.R

class ErrorTaeActivity : BaseActivity() {

    private lateinit var binding: i0
    private var shouldGoHome = false
    private var message = ""

    companion object {
        private const val MESSAGE_ERROR = "MESSAGE_ERROR"
        private const val GO_HOME = "GO_HOME"
    }

    private fun navigateHome() {
        val intentMain = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it, so
        // back will not return to this error flow.
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentMain)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i0.c(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.b_3)
        // A null extra falls back to a generic communication error text.
        message = intent.getStringExtra(MESSAGE_ERROR) ?: getString(R.string.error_communication)
        shouldGoHome = intent.getBooleanExtra(GO_HOME, false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_white)
    }

    /**
     * Returns true to mark the up click as handled; other menu items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            if (shouldGoHome) {
                navigateHome()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun populateViews() {
        binding.g.text = message
        binding.d.setOnClicked {
            openSection("Aclaraciones")
        }

        if (shouldGoHome) {
            binding.e.text = getString(R.string.error_title_finish)
            binding.e.setOnClickListener {
                navigateHome()
            }
        } else {
            binding.e.text = getString(R.string.error_title_retry)
            binding.e.setOnClickListener {
                // Retry only returns to the previous screen; the failed action is not repeated
                // here.
                onBackPressed()
            }
        }
    }

}
