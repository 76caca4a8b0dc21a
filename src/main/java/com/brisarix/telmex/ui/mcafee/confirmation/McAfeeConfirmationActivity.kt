/*
 * Shows a navigation host under a toolbar and picks what the back arrow does from the current
 * destination. onCreate must bind the layout before setupToolbar and the NavHostFragment lookup,
 * because both read the binding. The close button always goes to the mcafee section.
 */
package com.brisarix.telmex.ui.mcafee.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.kd.r1
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class McAfeeConfirmationActivity : BaseActivity() {

    private lateinit var binding: r1
    /**
     * Assigned in onCreate; a click handled before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    private fun backToMcAfee() {
        goToSection("mcafee")
    }

    private fun onCloseClicked(v: View) {
        backToMcAfee()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)

        binding.e.run {
            setNavigationOnClickListener(::onNavigationClicked)
        }

        supportActionBar?.let {
            // This is the activity's setTitle, run inside let so the title is set only when an
            // action bar exists.
            setTitle("Servicios Telmex")
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun onNavigationClicked(v: View) {
        // Success opens MainActivity without finishing this activity, and error just finishes it.
        when (navController.currentDestination?.id) {
            R.id.mcAfeeSuccessFragment -> startActivity(Intent(this, MainActivity::class.java))
            R.id.mcAfeeErrorFragment -> finish()
            // Closes the screen when there is nothing left to go back to
            else -> if(!navController.navigateUp()) finish()
        }
    }

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = r1.c(layoutInflater)
        setContentView(binding.g())
        setupToolbar()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_host)
                as NavHostFragment

        navController = navHostFragment.navController

        binding.c.setOnClickListener(::onCloseClicked)

        // Called last, after the toolbar has been installed and titled.
        applyToolbarFont()
    }

    fun applyToolbarFont() = binding.run {
        val roboto = ResourcesCompat.getFont(this@McAfeeConfirmationActivity, R.font.roboto_ligth)
        getToolbarTitleView(e).typeface = roboto
    }
}
