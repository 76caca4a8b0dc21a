/*
 * Hosts the screens of a navigation graph inside the R.id.fcv_host container and gives them one
 * shared toolbar and a support button. onCreate inflates the binding, wires the NavController, and
 * only then sets up listeners, because the toolbar's back handler reads navController. Pressing
 * back on the success destination opens the management activity instead of going back through the
 * form screens. Every other destination pops the back stack. The support button only records an
 * analytics event.
 */
package com.brisarix.telmex.ui.infinitummail.updateData

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.j1
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class InfinitumMailPersonalDataActivity : BaseActivity() {

    private lateinit var binding: j1
    private lateinit var navController: NavController

    override fun onInitViews() {
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before setContentView and both setup calls, since all of them read it and
        // the lateinit would throw if it were unset.
        binding = j1.c(layoutInflater)
        setContentView(binding.g())

        setupNavController()
        setupListeners()
    }

    // endregion

    // region Setup

    private fun setupNavController() {
        // If the container holds no NavHostFragment, the cast fails with an exception.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController
        // The toolbar is set up only after navController is assigned, because its back handler
        // reads navController.
        setupToolbar()
    }

    override fun setupListeners() {
        binding.c.setOnClickListener {
            trackSupportAssistance()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)

        binding.e.setNavigationOnClickListener {
            val currentFragment = navController.currentDestination?.id

            // Only the success destination is matched by id, so on that screen back leaves the
            // flow instead of returning into the form screens.
            if (currentFragment == R.id.personalDataSuccessFragment) {
                navigateToInfinitumMailManagement()
            } else {
                // The activity finishes only when navigateUp() returns false, and also for a null
                // destination.
                if (!navController.navigateUp()) {
                    finish()
                }
            }
        }

        supportActionBar?.apply {
            // The activity title is set, not the action bar's own title
            this@InfinitumMailPersonalDataActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
        getTitleTextView(binding.e).typeface = typeface
    }

    // endregion

    // region Navigation

    private fun navigateToInfinitumMailManagement() {
        val intent = Intent(this, InfinitumMailManagementActivity::class.java).apply {
            // With CLEAR_TOP, if the management activity is already in the task, the activities
            // above it, this one included, are closed. This activity never calls finish on this
            // path.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    // endregion

    // region Analytics

    private fun trackSupportAssistance() {
        // The event name is a fixed string, so every press logs the same event.
        trackEvent("asistencia_app_infinitummail")
    }

    // endregion
}
