/*
 * Hosts the new-account flow inside a NavHostFragment and turns the toolbar into its back control.
 * onCreate inflates and sets the layout first, then looks up the nav host, which gives
 * setupToolbar the navController its click handler uses. The back arrow steps back through the
 * navigation stack and closes the activity when no step is left. On the success destination it
 * starts InfinitumMailManagementActivity instead of going back. The click on binding.c only
 * records an analytics event.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.i1
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class InfinitumMailNewAccountActivity : BaseActivity() {

    private lateinit var binding: i1

    private lateinit var navController: NavController

    /**
     * setContentView must run before setupNavHost, because the NavHostFragment is found by
     * R.id.fcv_host in the layout it puts on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i1.c(layoutInflater)
        setContentView(binding.g())
        setupNavHost()
        setupListeners()
    }

    override fun onContentReady() {}

    override fun setupListeners() {
        binding.c.setOnClickListener {
            openSupport()
        }
    }

    private fun openSupport() {
        // Records the event and does nothing more; no screen or link is opened.
        trackEvent("asistencia_app_infinitummail")
    }

    private fun setupNavHost() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)
        binding.e.setNavigationOnClickListener {
            val destination = navController.currentDestination
            // From the success screen, return to account management instead of the previous step
            if (destination?.id != R.id.infinitumMailNewAccountSuccessFragment) {
                // navigateUp returns false when there is no destination above the current one,
                // such as on the graph's start screen, so the activity finishes instead.
                val navigated = navController.navigateUp()
                if (!navigated) {
                    finish()
                }
            } else {
                val managementIntent = Intent(this, InfinitumMailManagementActivity::class.java).apply {
                    // If a management activity is already in the task, CLEAR_TOP removes the
                    // activities above it, including this one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(managementIntent)
            }
        }
        supportActionBar?.apply {
            // This goes into the activity title, which the action bar shows; the success fragment
            // later replaces it with "Terminar".
            this@InfinitumMailNewAccountActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbarTitle(binding.e).typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }
}
