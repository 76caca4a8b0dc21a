/*
 * Hosts a navigation graph under a toolbar whose up action asks the NavController first. onCreate
 * inflates the layout and takes the NavController from the fcv_host fragment. It then wires the
 * toolbar, a chat click handler and the toolbar font, and collects the view model's loading flow
 * only while resumed. onResume logs a screen-view analytics event each time the screen comes to
 * the front.
 */
package com.brisarix.telmex.ui.microsoft

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.t1
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat

class Microsoft365Activity : BaseActivity() {
    private lateinit var navController: NavController

    val viewModel: Microsoft365ViewModel by viewModels { Microsoft365ViewModel.getFactory() }

    lateinit var binding: t1
    override fun onInitLayout() {}
    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the graph's start destination, and then the activity's
        // default up handling runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = t1.c(layoutInflater)
        setContentView(binding.g())
        // The fragment must be declared in the layout set just above, otherwise the cast throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = navHostFragment.navController
        setSupportActionBar(binding.e)
        binding.e.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.let {
            setTitle(R.string.ms_365_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        binding.c.setOnClickListener {
            trackDudaEvent()
        }
        applyTypeface()

        lifecycleScope.launch {
            // Collection stops when the activity leaves RESUMED and restarts when it returns. Each
            // emitted value sets the clickable view's visibility.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loading.collect { visible ->
                    binding.c.isVisible = visible
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("screen_view", "", "", "Aumenta_Microsoft_365_negocio", "", "")
    }

    private fun trackDudaEvent() {
        openChat("duda_microsoft_365")
    }

    fun applyTypeface() {
        getToolbarTitle(binding.e).typeface =
            ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }
}
