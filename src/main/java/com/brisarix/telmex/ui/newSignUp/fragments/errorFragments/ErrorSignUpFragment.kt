/*
 * Shows a sign-up error screen whose title, button label and icon come from values read through
 * navArgs, and routes the button press to login, a new sign-up flow or back navigation.
 * onCreateView inflates the o5 binding and wires the click. The H override fills in the views, so
 * it needs binding to have been set in onCreateView first.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.errorFragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.login.LogInActivity
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity
import com.microsoft.clarity.eh.b
import com.microsoft.clarity.kd.o5
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R

class ErrorSignUpFragment : a() {

    private lateinit var binding: o5
    private val viewModel: b by navArgs()

    override fun H() {
        binding.d.setText(this.viewModel.b())
        binding.b_3.setText(this.viewModel.a())
        // When e() is true the view gets error_signin_ic, otherwise ic_ms_365_error.
        if(this.viewModel.e()){
            binding.c.setImageResource(R.drawable.error_signin_ic)
        }else{
            binding.c.setImageResource(R.drawable.ic_ms_365_error)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = o5.c(inflater, container, false)
        binding.b_3.setOnClickListener { this.onClick(it) }
        return binding.g()
    }

    private fun onClick(view: View){
        // The button's label a() also picks the action: only an exact, case-sensitive match with
        // this literal opens LogInActivity, and any other label falls through to c().
        if(this.viewModel.a() == "INICIAR SESI\u00d3N"){
            val intent = Intent(requireActivity(), LogInActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity already runs in the task, the
            // activities above it are finished instead of a duplicate being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }else if(this.viewModel.c()){
            val intent = Intent(requireActivity(), NewSignUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }else{
            // When neither case applies, popping the back stack returns to the previous
            // destination.
            findNavController().popBackStack()
        }
    }

}
