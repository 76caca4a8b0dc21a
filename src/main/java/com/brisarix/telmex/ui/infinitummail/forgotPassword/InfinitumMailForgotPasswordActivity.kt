/*
 * Shows a screen with a toolbar whose navigation button finishes the activity and a view,
 * binding.c, that calls startChat. onCreate must assign binding before initViews and
 * setupClickListeners, since both read the lateinit property and would throw otherwise. The
 * content view is set last.
 */
package com.brisarix.telmex.ui.infinitummail.forgotPassword

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.g1
import com.telmex.mitelmex.R

class InfinitumMailForgotPasswordActivity : BaseActivity() {

    private lateinit var binding: g1

    override fun setupObservers() {}

    private fun openSupportChat() {
        startChat("asistencia_app_infinitummail")
    }

    private fun setupClickListeners() {
        binding.c.setOnClickListener { openSupportChat() }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)
        binding.e.setNavigationOnClickListener { finish() }

        supportActionBar?.apply {
            // The qualifier targets the activity's own setTitle rather than a member of the action
            // bar.
            this@InfinitumMailForgotPasswordActivity.setTitle("Regresar")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        getToolbarTitleView(binding.e)
            .typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }

    override fun initViews() {
        setupToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = g1.c(layoutInflater)
        initViews()
        setupClickListeners()
        setContentView(binding.g())
    }
}
