/*
 * Shows a fixed screen: onCreate inflates d0 and sets the view returned by binding.g() as content.
 */
package com.brisarix.telmex.ui.entertainment.errors

import android.os.Bundle
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.d0

class EntertainmentErrorActivity : BaseActivity() {

    private lateinit var binding: d0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d0.c(layoutInflater)
        setContentView(binding.g())
    }

    /**
     * BaseActivity requires this override, and this screen registers nothing here.
     */
    override fun setupListeners() {

    }
}
