/*
 * Runs the sign-up screens inside one activity and decides what the toolbar's back arrow does on
 * each screen. onCreate inflates the layout and then calls setupNavHost, which takes the
 * NavController from the fcv_host container before setupToolbar wires the navigation click.
 * handleNavigationClick reads that controller's current destination, and sometimes the fragment on
 * screen, to relaunch this activity, open LogInActivity or pop the back stack. The lateinit fields
 * are therefore set in that order before any navigation click can arrive.
 */
package com.brisarix.telmex.ui.newSignUp.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.login.LogInActivity
import com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA.NewSignInPhone2FAFragment
import com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA.NewSignUpEmail2FAFragment
import com.microsoft.clarity.kd.v1
import com.telmex.mitelmex.R

class NewSignUpActivity : BaseActivity() {

    private lateinit var binding: v1
    private lateinit var navController: NavController

    override fun onBaseSetup() = Unit

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = v1.c(layoutInflater)
        setContentView(binding.g())

        // This call must come after setContentView, because the NavHostFragment is looked up by id
        // in the layout that was just set.
        setupNavHost()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.e)

        binding.e.setNavigationOnClickListener {
            handleNavigationClick(this@NewSignUpActivity, it)
        }

        supportActionBar?.apply {
            // The qualified this sets the title on the activity itself, not through the action
            // bar's own property.
            this@NewSignUpActivity.title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupNavHost() {
        val host = supportFragmentManager
            .findFragmentById(R.id.fcv_host) as NavHostFragment
        navController = host.navController
        // setupToolbar runs only after navController is assigned, so the click listener never
        // reads an uninitialized lateinit.
        setupToolbar()

        binding.c.onClicked = {
            onSectionClicked("Registro")
        }
    }

    // Back action depends on the current destination of the sign up flow
    private fun handleNavigationClick(ctx: NewSignUpActivity, it: View) {
        // ctx is always this activity, so this is the same controller that setupNavHost assigned.
        val navController = ctx.navController
        val currentDestination = navController.currentDestination
        when (currentDestination?.id){
            R.id.signUpPersonalDataFragment -> {
                // Relaunching this activity with CLEAR_TOP and no single-top flag finishes the
                // current instance and starts a new one, so the flow begins again.
                val i = Intent(ctx, NewSignUpActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                ctx.startActivity(i)
            }
            // This does the same restart as on the personal data screen.
            R.id.newSignUpCall2FAFragment2 -> {
                val i = Intent(ctx, NewSignUpActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                ctx.startActivity(i)
            }
            R.id.registerSuccessFragment -> {
                // On registerSuccessFragment the back arrow leaves for LogInActivity instead of
                // stepping back through the sign-up screens.
                val j = Intent(ctx, LogInActivity::class.java)
                j.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                ctx.startActivity(j)
            }

            R.id.newSignInPhone2FAFragment -> {
                val phoneFragment = ctx.supportFragmentManager.findFragmentById(R.id.fcv_host)
                // Destination fragments live in the NavHostFragment's childFragmentManager, so the
                // search runs there; if none is found, the click does nothing.
                val newSignInPhone2FAFragment = phoneFragment?.childFragmentManager?.fragments?.find { it is NewSignInPhone2FAFragment }
                if (newSignInPhone2FAFragment != null) {
                    // The fragment decides the behaviour through backStackAction, and any value
                    // other than the two strings below leaves the click with no effect.
                    when((newSignInPhone2FAFragment as NewSignInPhone2FAFragment).backStackAction) {
                        "FINISH_ACTIVITY" -> {
                            val i = Intent(ctx, NewSignUpActivity::class.java)
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ctx.startActivity(i)
                        }
                        "POP_BACK_STACK" -> {
                            // popBackStack returns false when nothing was popped, for example on
                            // the start destination, and then the activity is closed instead.
                            if (!navController.popBackStack()) {
                                ctx.finish()
                            }
                        }
                    }
                }
            }

            R.id.newSignInEmail2FAFragment -> {
                val emailFragment = ctx.supportFragmentManager.findFragmentById(R.id.fcv_host)
                // This is the same lookup as on the phone screen, but it reads backAction from the
                // email fragment.
                val newSignUpEmail2FAFragment = emailFragment?.childFragmentManager?.fragments?.find { it is NewSignUpEmail2FAFragment }
                if (newSignUpEmail2FAFragment != null) {
                    when((newSignUpEmail2FAFragment as NewSignUpEmail2FAFragment).backAction) {
                        "FINISH_ACTIVITY" -> {
                            val i = Intent(ctx, NewSignUpActivity::class.java)
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ctx.startActivity(i)
                        }
                        "POP_BACK_STACK" -> {
                            if (!navController.popBackStack()) {
                                ctx.finish()
                            }
                        }
                    }
                }
            }

            else -> {
                // Finishing when nothing could be popped keeps the arrow from doing nothing on the
                // first screen.
                if (!navController.popBackStack()) {
                    ctx.finish()
                }
            }
        }
    }
}
