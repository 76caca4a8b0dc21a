/*
 * Hosts a navigation graph in the fcv_host container under a toolbar set as the action bar, titled
 * with ms_365_title and showing an up arrow. onCreate must set the content view before it looks up
 * the NavHostFragment, because the fragment only exists once the layout holding fcv_host is
 * attached. The navController it stores there is what onSupportNavigateUp relies on.
 */
package com.brisarix.telmex.ui.microsoft.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.t1
import com.telmex.mitelmex.R

class Microsoft365ConfirmationActivity : BaseActivity() {

    private lateinit var navController: NavController

    lateinit var binding: t1

    /**
     * Sends the toolbar navigation icon down the system back path, so any back callback a hosted
     * fragment registers also handles this tap.
     */
    private fun handleNavigationClick(v: View) = onBackPressed()

    fun applyTypeface() {
        getToolbarTitle(binding.e).typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }

    /**
     * Lets the navigation graph pop its own back stack first; the default up behaviour runs only
     * when there is nothing left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
                || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = t1.c(layoutInflater)
        setContentView(binding.g())

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fcv_host) as NavHostFragment

        navController = navHostFragment.navController

        setSupportActionBar(binding.e)

        binding.e.setNavigationOnClickListener(this::handleNavigationClick)

        supportActionBar?.apply {
            // the title is set on the activity, not on the action bar
            this@Microsoft365ConfirmationActivity.setTitle(R.string.ms_365_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Must run after binding is assigned, since applyTypeface reads binding.e.
        applyTypeface()
    }

    override fun setupViews() {}
}
