/*
 * Hosts the outside-Telmex payment flow in a navigation host and mirrors its progress in a
 * two-step indicator on the activity's own layout. The options fragment drives the indicator
 * through callbacks: closing options lights the first step, completing payment lights the second,
 * and a ready phone number reveals the phone row. Toolbar back either pops the options screen and
 * greys both steps, or closes the activity.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments.PaymentOutsideOptionsFragment
import com.microsoft.clarity.kd.f2
import com.telmex.mitelmex.R

class PaymentsOutsideTelmexActivity : BaseActivity(), PaymentOutsideOptionsFragment.OnActionsPaymentOutsideOptions {
    private lateinit var binding: f2
    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = f2.c(layoutInflater)
        setContentView(binding.g())
    }

    override fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fcv_host
        ) as NavHostFragment
        // navController is assigned before setupToolbar installs the listener that reads it, so a
        // toolbar tap can't reach the uninitialized lateinit.
        navController = navHostFragment.navController

        setupToolbar()
    }



    private fun setupToolbar() {
        setSupportActionBar(binding.i)
        binding.i.setNavigationOnClickListener {
            handleBackNavigation()
        }

        supportActionBar?.apply {
            this@PaymentsOutsideTelmexActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }
    @SuppressLint("NewApi")
    override fun onBackRequested() {
       // Greys both step groups (texts k, l, m, n; bars p, q; circles g, h) and returns the labels
       // to regular weight, undoing both onOptionsClosed and onPaymentCompleted.
       binding.k.setTextColor(resources.getColor(R.color.gray_add_offer,null))
        binding.p.setBackgroundColor(resources.getColor(R.color.gray_add_offer,null))
        binding.g.setBackgroundResource(R.drawable.circle_border_non_selected_payment)
        binding.l.setTextColor(resources.getColor(R.color.gray_add_offer,null))
        binding.l.setTypeface(getResources().getFont(R.font.roboto_regular))

        binding.m.setTextColor(resources.getColor(R.color.gray_add_offer,null))
        binding.q.setBackgroundColor(resources.getColor(R.color.gray_add_offer,null))
        binding.h.setBackgroundResource(R.drawable.circle_border_non_selected_payment)
        binding.n.setTextColor(resources.getColor(R.color.gray_add_offer,null))
        binding.n.setTypeface(getResources().getFont(R.font.roboto_regular))
    }
    @SuppressLint("NewApi")
    override fun onOptionsClosed() {
        // Only the first group changes here; the second keeps its look until onPaymentCompleted.
        binding.k.setTextColor(resources.getColor(R.color.white,null))
        binding.p.setBackgroundColor(resources.getColor(R.color.login_blue_1,null))
        binding.g.setBackgroundResource(R.drawable.circle_border_selected_payment)
        binding.l.setTextColor(resources.getColor(R.color.login_blue_1,null))
        binding.l.setTypeface(getResources().getFont(R.font.roboto_bold))
    }
    override fun onPhoneReady(tel: String) {
        // No method here hides this row again, so it stays visible once shown.
        binding.f.visibility = View.VISIBLE
        binding.j.text = tel
    }
    @SuppressLint("NewApi")
    override fun onPaymentCompleted() {
        binding.m.setTextColor(resources.getColor(R.color.white,null))
        binding.q.setBackgroundColor(resources.getColor(R.color.login_blue_1,null))
        binding.h.setBackgroundResource(R.drawable.circle_border_selected_payment)
        binding.n.setTextColor(resources.getColor(R.color.login_blue_1,null))
        binding.n.setTypeface(getResources().getFont(R.font.roboto_bold))
    }

    /**
     * On the payment options screen, pops back and resets the step indicators;
     * anywhere else, closes the activity.
     */
    private fun handleBackNavigation() {
        val currentDestination = navController.currentDestination

        // A null current destination also makes this comparison true, so the activity finishes.
        if (currentDestination?.id != R.id.paymentOutsideOptionsFragment) {
            finish()
        } else {
            // The indicators are reset after popping, so the first step no longer shows as done.
            navController.popBackStack()
            onBackRequested()
        }
    }

}
