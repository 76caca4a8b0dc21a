/*
 * Hosts the change-password navigation graph and wires toolbar navigation that depends on the
 * current destination. onCreate inflates the binding, sets it as content, resolves the
 * NavController, then installs the toolbar handler, which reads navController on each tap. From
 * the success destination the toolbar relaunches the management activity, from the error
 * destination it finishes, and from any other destination it pops the back stack or finishes when
 * nothing is left to pop. A separate click opens chat with a fixed tag.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.d1
import com.telmex.mitelmex.R

class InfinitumMailChangePasswordActivity : BaseActivity() {
    private lateinit var binding: d1
    /**
     * Assigned in setupNavController before setupToolbar runs, so the navigation listener never
     * sees it uninitialized.
     */
    private lateinit var navController: NavController

    private fun logAssistanceEvent() {
        openChat("asistencia_app_infinitummail")
    }

    override fun setupViews() {
    }

    private fun setupClickListeners() {
        binding.c.setOnClickListener {
            logAssistanceEvent()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)
        binding.e.setNavigationOnClickListener {
            // Null when the graph has no destination yet; null matches neither id and falls to the
            // else branch.
            val currentDestination = navController.currentDestination?.id
            when {
                currentDestination == R.id.successChangePasswordFragment -> {
                    // Navegar al home (InfinitumMailManagementActivity)
                    val intent = Intent(this, InfinitumMailManagementActivity::class.java).apply {
                        // With CLEAR_TOP, an existing management instance in the task is brought
                        // forward and the activities above it, this one included, are removed.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                }
                currentDestination == R.id.mcAfeeErrorFragment -> {
                    // Cerrar la actividad actual
                    finish()
                }
                else -> {
                    // Para los demás destinos, volver atrás en la navegación o cerrar la actividad
                    if (!navController.navigateUp()) {
                        // finish only runs when navigateUp() returns false.
                        finish()
                    }
                }
            }
        }
        supportActionBar?.apply {
            // Sets the activity title, which the support action bar then shows because this runs
            // after setSupportActionBar.
            this@InfinitumMailChangePasswordActivity.setTitle("Regresar")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Establecer fuente personalizada
        getToolbarTitle(binding.e).apply {
            // The custom font goes on the title view that getToolbarTitle returns for the view
            // used as the action bar.
            typeface = ResourcesCompat.getFont(
                this@InfinitumMailChangePasswordActivity,
                R.font.roboto_ligth
            )
        }
    }

    private fun setupNavController() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController
        setupToolbar()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and calling setContentView before setupNavController is required, since
        // findFragmentById only finds the host once the layout is attached.
        binding = d1.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavController()
        setupClickListeners()
    }
}
