/*
 * Hosts the upsell navigation graph under a toolbar and handles its back arrow: the last fragment
 * in the nav host decides whether the screen closes or pops its back stack. The chat button sends
 * one tracking event. onCreate must assign binding before anything reads it.
 */
package com.brisarix.telmex.ui.upsellBusiness

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.upsellBusiness.confirmation.UpsellBusinessConfirmationFragment
import com.brisarix.telmex.ui.upsellBusiness.detailOffer.UpsellBusinessDetailFragment
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferFragment
import com.microsoft.clarity.databinding.ActivityUpsellBusinessBinding
import com.telmex.mitelmex.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpsellBusinessActivity : Hilt_UpsellBusinessActivity() {

    override fun onInitLayout() {

    }

    /**
     * Lazy because the nav host view exists only after setContentView in onCreate; reading this
     * earlier would fail.
     */
    private val navController by lazy {
        findNavController(R.id.nav_host_fragment)
    }
    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityUpsellBusinessBinding

    private fun trackDudaEvent() {
        this.trackEvent("duda_microsoft_365")
    }

    fun applyBrandFont(){
        getToolbarTitleView(binding.toolbar).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpsellBusinessBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }

        supportActionBar?.apply {
            // The qualifier calls the activity's setTitle rather than the action bar's.
            this@UpsellBusinessActivity.setTitle(R.string.tae_label_tab_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.btnChat.setOnClickListener { onTrackButtonClick() }

        // Runs after binding is set, since it reads binding.toolbar.
        applyBrandFont()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }

    }

    private fun onNavigationClick() {

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The last fragment in the child manager is taken as the current screen; last() throws if
        // the list is empty.
        val currentFragment = navHostFragment.childFragmentManager.fragments.last()

        when (currentFragment) {
            is UpsellBusinessOfferFragment -> {
                finish()
            }
            is UpsellBusinessConfirmationFragment -> {
                finish()
            }
            is UpsellBusinessDetailFragment -> {
                // Inclusive pop removes the detail destination itself, returning to the
                // destination beneath it.
                navController.popBackStack(R.id.upsellBusinessDetailFragment, true)
            }
            else -> {
                // Any other screen pops one entry.
                navController.popBackStack()
            }
        }
    }

    private fun onTrackButtonClick() {
        trackDudaEvent()
    }

}
