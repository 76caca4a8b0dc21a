/*
 * Hosts the direct debit management flow. onCreate inflates the layout and calls setupNavHost,
 * which reads the launch extras and navigates the NavHostFragment to the manage fragment with the
 * push flag. It also wires the toolbar and the help action. The flags read from the intent decide
 * where the toolbar's navigation button sends the user, and this activity finishes in every case.
 * Each resume logs a screen_view event.
 */
package com.brisarix.telmex.ui.directDebit.manage

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.inbox.InboxActivity
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.kd.o1
import com.telmex.mitelmex.R
import timber.log.Timber

class ManageDirectDebitActivity : BaseActivity() {
    private lateinit var binding: o1
    private lateinit var navController: NavController
    // Si la actividad es accedida desde una notificación.
    private var isFromPush = false

    /**
     * Set from the IS_SYSTEM_NOTIFICATION extra; when true it takes precedence over isFromPush in
     * the toolbar handler.
     */
    private var isSystemNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = o1.inflate(layoutInflater)
        setContentView(binding.g())
        setupNavHost()
    }

    override fun onResume() {
        super.onResume()
        logEvent("screen_view","","","Domiciliacion", "", "")
    }

    private fun setupNavHost() {
        // Must run first, because both the bundle below and the toolbar handler read the flags it
        // sets.
        loadExtras()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController

        val bundle = Bundle().apply {
            putBoolean("IS_FROM_PUSH", isFromPush)
        }

        navController.navigate(R.id.manageDirectDebitFragment, bundle)
        setupToolbar()
        // The click handler collapses binding.c before opening help for the Domiciliación topic.
        binding.c.onClicked = {
            binding.c.collapse()
            openHelp("Domiciliación")
        }
    }

    private fun loadExtras() {
        try {
            intent.extras?.let {
                // Missing keys default to false, and with no extras at all both flags stay false.
                isFromPush = it.getBoolean("IS_FROM_PUSH", false)
                isSystemNotification = it.getBoolean("IS_SYSTEM_NOTIFICATION", false)
            }
        } catch (e: Exception) {
            // Any failure while reading the extras falls back to the menu-entry behavior and logs
            // a warning.
            isFromPush = false
            isSystemNotification = false
            Timber.w(e.message)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)
        binding.e.setNavigationOnClickListener {
            // Order matters: a system notification goes to MainActivity even if IS_FROM_PUSH is
            // also true, a push goes to InboxActivity, and any other entry returns to
            // MainActivity.
            if (isSystemNotification){
                // Si la actividad es accedida desde una notificación de sistema, se redirige a la pantalla principal
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            else if (isFromPush) {
                // Si la actividad es accedida desde una push, se redirige a la actividad de notificaciones
                startActivity(Intent(this, InboxActivity::class.java))
                finish()
            }
            else {
                // Si la actividad es accedida desde el menú principal, se redirige a la pantalla principal
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        supportActionBar?.apply {
            // Sets the title on the activity itself, alongside enabling the up arrow on the action
            // bar.
            this@ManageDirectDebitActivity.title = "Inicio"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun setupObservers() {

    }

    companion object
}
