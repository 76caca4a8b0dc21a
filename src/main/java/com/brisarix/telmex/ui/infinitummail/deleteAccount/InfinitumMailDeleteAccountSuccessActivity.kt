/*
 * Shows the end of an account deletion, with the name passed in the "name" extra. The home button
 * and the toolbar navigation both return to the mail management screen. onCreate assigns the
 * binding before the toolbar, name and click setup, which all read it.
 */
package com.brisarix.telmex.ui.infinitummail.deleteAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.f1
import com.telmex.mitelmex.R

class InfinitumMailDeleteAccountSuccessActivity : BaseActivity() {

    private lateinit var binding: f1

    private fun displayAccountName() {
        // A missing extra gives null, which leaves e without text.
        val name = intent.getStringExtra("name")
        binding.e.text = name
    }

    private fun setUpClickListeners() = with(binding) {
        c.setOnClickListener { onHomeClick(it) }
    }

    private fun onHomeClick(view: View) {
        val intent = Intent(this, InfinitumMailManagementActivity::class.java)
        // CLEAR_TOP closes this screen and any others above an existing management screen rather
        // than stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun setUpToolbar() = with(binding) {
        setSupportActionBar(d)
        d.setNavigationOnClickListener { onToolbarNavigate(it) }
        supportActionBar?.apply {
            // Sets the activity title, which the action bar shows; this is skipped if
            // supportActionBar is null.
            this@InfinitumMailDeleteAccountSuccessActivity.title = "Terminar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val textView = getToolbarTitle(d)
        val typeface = ResourcesCompat.getFont(this@InfinitumMailDeleteAccountSuccessActivity, R.font.roboto_ligth)
        textView.typeface = typeface
    }

    private fun onToolbarNavigate(view: View) {
        // Same navigation as the home button, so Up and the button lead to the same place.
        val intent = Intent(this, InfinitumMailManagementActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun initViews() {
        setUpToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = f1.c(layoutInflater)
        setContentView(binding.g())
        initViews()
        displayAccountName()
        setUpClickListeners()
    }

    override fun onSetupContent() {
    }
}
