/*
 * Runs a sign-up step in which a code typed into binding.c is checked by TwoFactorAuthViewModel
 * under the "REGISTRO-IVR" tag. Listeners on binding.c turn b_3 on and off, and pressing b_3 sends
 * the code along with args.i(). Observers registered in onCreate read signUpState and either
 * toggle e_3, move on to the personal-data step, show an inline error, or open an error screen.
 * onCreateView must assign binding before any listener or observer touches it.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.fh.f
import com.microsoft.clarity.kd.x6
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.yd.a
import kotlinx.coroutines.launch

class NewSignUpCall2FAFragment : a() {

    private lateinit var binding: x6

    private val args: f by navArgs()

    private val viewModel: TwoFactorAuthViewModel by viewModels {
        TwoFactorAuthViewModel.factory
    }

    private fun setUpListeners() {
        binding.c.setOnOtpCompleted {
            G(context, binding.c)
            // b_3 is only enabled after completion and disabled again on any uncompleted state, so
            // a partial code cannot be submitted.
            binding.b_3.isEnabled = true
        }

        binding.c.setOnOtpUncompleted {
            binding.b_3.isEnabled = false
        }

        binding.b_3.d {
            viewModel.validate2FaCode(args.i(), binding.c.code, "REGISTRO-IVR")
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on
            // return. STARTED is reached only after onCreateView, so binding is already assigned
            // when the collector first runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signUpState.collect {
                    // When a is set, nothing below runs for that emission, so e_3 and navigation
                    // are left untouched.
                    if (it.a) {
                        return@collect
                    }
                    if (it.b) {
                        e_3.show()
                    } else {
                        e_3.hide()

                        if (it.c) {
                            // All ten nav args are passed on in this exact order, which must match
                            // the action's parameter order.
                            findNavController().navigate(
                                NewSignUpCall2FAFragment2Directions.actionToSignUpPersonalDataFragment(
                                    args.d(),
                                    args.a(),
                                    args.j(),
                                    args.i(),
                                    args.f(),
                                    args.g(),
                                    args.e(),
                                    args.b(),
                                    args.h(),
                                    args.c(),
                                )
                            )
                        }else {
                            // This is an exact string match. Any other g, including null, leads to
                            // the error screen, with e or an empty string as the third argument.
                            if (it.g == "INCORRECT_CODE"){
                                binding.c.showError("Código incorrecto, verifícalo y vuelve a intentarlo.")
                            }else{
                                findNavController().navigate(
                                    NewSignUpCall2FAFragment2Directions.actionToErrorSignInFragment(
                                        true,
                                        "",
                                        it.e ?: "",
                                        "TERMINAR",
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun H() {
        binding.d.text = v.b(args.i())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = x6.c(inflater, container, false)
        setUpListeners()
        return binding.g()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the coroutine is launched here. Binding is not read until the collector runs at
        // STARTED.
        setUpObservers()
    }
}
