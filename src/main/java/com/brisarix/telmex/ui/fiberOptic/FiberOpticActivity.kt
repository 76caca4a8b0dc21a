package com.brisarix.telmex.ui.fiberOptic

import android.os.Bundle
import android.view.View
import com.brisarix.telmex.ui.base.BaseActivity
import androidx.navigation.fragment.NavHostFragment
import com.microsoft.clarity.kd.j0
import com.telmex.mitelmex.R

/**
 * Actividad para la gestión de productos de Fibra Óptica.
 *
 * Muestra una tarjeta principal para agendar la instalación de fibra.
 */
class FiberOpticActivity : BaseActivity() {

    private lateinit var binding:j0

    /**
     * Infla el layout y configura la barra superior y los listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here, before setupToolbar and
        // setupClickListeners read it, or those calls throw.
        binding = j0.c(layoutInflater)
        setContentView(binding.g())

        setupToolbar()
        setupClickListeners()
    }
    override fun onSetupContent() {}

    /**
     * Configura la barra superior como ActionBar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.f)
        // This is set after setSupportActionBar, which installs its own navigation listener on the
        // toolbar. Set earlier, that listener would replace this one and the arrow would no longer
        // close the screen.
        binding.f.setNavigationOnClickListener { view -> handleBackNavigation(view) }
        supportActionBar?.apply {
            title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Configura el listener para la única acción de la pantalla: el clic en "AGENDAR FIBRA".
     */
    private fun setupClickListeners() {
        binding.c.onClicked = { launchSchedule() }
    }

    /**
     * Navega a la pantalla para agendar una instalación de Fibra óptica.
     */
    private fun launchSchedule() {
        navigateTo("FIBER_OPTIC_SCHEDULE")
    }

    /** The scheduling flow ("FIBER_OPTIC_SCHEDULE") opens in this screen's host, in place of the card. */
    override fun navigateTo(section: String) {
        if (section != "FIBER_OPTIC_SCHEDULE") return super.navigateTo(section)
        findViewById<View>(R.id.cv_fiber_optic).visibility = View.GONE
        binding.c.visibility = View.GONE
        val host = NavHostFragment.create(R.navigation.fiber_optic_nav_graph)
        supportFragmentManager.beginTransaction().replace(R.id.fcv_fiber_optic, host).setPrimaryNavigationFragment(host).commit()
    }

    /**
     * Maneja el botón de navegación de la toolbar cerrando la actividad.
     */
    private fun handleBackNavigation(view: View) {
        finish()
    }
}
