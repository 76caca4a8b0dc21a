/*
 * Hosts the adjustments navigation graph: onCreate inflates the layout, then keeps the
 * NavHostFragment's NavController, which the toolbar's navigation button consults later. The
 * button's effect depends on the current destination: the error screen defers to the back
 * dispatcher, the success screen starts MainActivity, and any other screen pops the back stack or
 * finishes the activity.
 */
package com.brisarix.telmex.ui.adjustments.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.kd.e
import com.telmex.mitelmex.R

class AdjustmentsActivity : BaseActivity() {

    private lateinit var binding: e
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e.c(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, since the host fragment is looked up in the inflated layout;
        // if it is missing, the cast throws.
        setUpNavHost()
    }

    override fun setUpViews() {
        // No logic in this case
    }

    private fun setUpNavHost() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController

        setUpToolbar()

        binding.apply {
            c.setOnClicked {
                setToolbarTitle("Aclaraciones")
            }
        }
    }

    private fun setUpToolbar() {
        val toolbar = binding.e
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        supportActionBar?.let { actionBar ->
            title = "Apoyo Pagos"
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    private fun onNavigationClick(view: View) {
        when (navController.currentDestination?.id) {
            R.id.adjustmentsErrorGeneralFragment -> {
                // Runs any registered back callbacks first, otherwise the default back behavior.
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.adjustmentsSuccessFragment -> {
                // Unlike the default branch, this branch does not call finish().
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
            else -> {
                // Finishes the activity only when popBackStack() returns false.
                if (!navController.popBackStack()) finish()
            }
        }
    }
}
