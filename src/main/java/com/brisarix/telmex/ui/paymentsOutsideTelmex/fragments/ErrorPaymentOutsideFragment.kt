/*
 * Shows the screen for a failed payment made without signing in. The navigation arguments supply
 * two texts for the view, an error code string and a flag that decides how the screen is left.
 * onCreateView inflates the binding, then fills the views, wires the button and registers the back
 * handler, all of which read the binding. onResume and the button click switch on the same code
 * string with the same list of cases, and any unlisted code falls to the "algo salio mal" names.
 * Both the button and a back press finish the activity when d() is true and pop the back stack
 * otherwise.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.n5
import androidx.activity.OnBackPressedCallback
import com.microsoft.clarity.yd.a
import com.microsoft.clarity.yh.i

class ErrorPaymentOutsideFragment : a() {

    /**
     * Built lazily from the fragment's navigation arguments on first read, so it is only touched
     * once onCreateView runs and the arguments are already set.
     */
    private val viewModel: i by navArgs()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: n5
    private var navigationAction: String = "POP_BACK_STACK"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = n5.c(inflater, container, false)

        if (viewModel.d()) {
            navigationAction = "FINISH_ACTIVITY"
        }

        populateViews()
        setupButtons()
        setupBackPressed()
        return binding.g()
    }
    override fun onResume() {
        super.onResume()
        // The generic screen name is always passed first and the switch below then passes a
        // code-specific one, so each resume makes two calls to J.
        J("screen_view", "", "", "Pago sin login error", "", "")

        // Matching is exact and case-sensitive, and any other code takes the else branch. For
        // example, "DAILY_LIMIT" selects the "error_pago_por_dia" name.
        when (viewModel.b()) {
            "DUPLICATED_PAYMENT" -> {
                J("screen_view", "", "", "Pago sin login error_pago_duplicado", "", "")
            }

            "DAILY_LIMIT" -> {
                J("screen_view", "", "", "Pago sin login error_pago_por_dia", "", "")
            }

            "MAX_PAYMENT_ATTEMPTS" -> {
                J("screen_view", "", "", "Pago sin login error_num_de_pagos_excedidos", "", "")
            }

            "MAX_ATTEMPTS" -> {
                J("screen_view", "", "", "Pago sin login error_excedido de intentos", "", "")
            }

            "INCORRECT_NUMBER" -> {
                J("screen_view", "", "", "Pago sin login error_numero incorrecto", "", "")
            }

            else -> {
                J("screen_view", "", "", "Pago sin login error_algo salio mal", "", "")
            }
        }

    }

    override fun H() {}

    private fun populateViews() {

        // This is the same view that setupButtons gives a click listener, so the text from a()
        // labels the control that leaves the screen.
        binding.b_3.text = viewModel.a()
        binding.c.text = viewModel.c()

    }

    private fun setupBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and a recreated view registers a fresh one instead of stacking another.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // isAdded is checked because requireActivity() throws while the fragment is
                    // detached; in that case the press is only logged.
                    if (isAdded) {
                        if (viewModel.d()) {
                            requireActivity().finish()
                        } else {
                            // The pop goes through safeNavController, so when no NavController is
                            // found the result is null and nothing is popped.
                            safeNavController(this@ErrorPaymentOutsideFragment)?.popBackStack()
                        }
                    } else {
                        Log.e("ErrorPaymentFragment", "Fragmento no asociado a una actividad válida")
                    }
                }
            })
    }

    /**
     * Turns the IllegalStateException that findNavController throws when it finds no NavController
     * into a logged null return.
     */
    private fun safeNavController(fragment: Fragment): NavController? {
        return try {
            fragment.findNavController()
        } catch (e: IllegalStateException) {
            Log.e("ErrorPaymentFragment", "NavController no disponible: ${e.message}")
            null
        }
    }

    private fun setupButtons() {
        // Each case passes its screen name three times, then "button_press" and a button name.
        // Only INCORRECT_NUMBER uses "btn_pagar_aceptar"; every other code, including unlisted
        // ones, uses "btn_terminar".
        binding.b_3.setOnClickListener { view ->

            when (viewModel.b()) {
                "DUPLICATED_PAYMENT" -> {
                    J(
                        "select_content",
                        "Pago sin login error_pago_duplicado",
                        "Pago sin login error_pago_duplicado",
                        "Pago sin login error_pago_duplicado",
                        "button_press",
                        "btn_terminar"
                    )
                }

                "DAILY_LIMIT" -> {
                    J(
                        "select_content",
                        "Pago sin login error_pago_por_dia",
                        "Pago sin login error_pago_por_dia",
                        "Pago sin login error_pago_por_dia",
                        "button_press",
                        "btn_terminar"
                    )
                }
                "MAX_PAYMENT_ATTEMPTS" -> {
                    J(
                        "select_content",
                        "Pago sin login error_num_de_pagos_excedidos",
                        "Pago sin login error_num_de_pagos_excedidos",
                        "Pago sin login error_num_de_pagos_excedidos",
                        "button_press",
                        "btn_terminar"
                    )
                }
                "MAX_ATTEMPTS" -> {
                    J(
                        "select_content",
                        "Pago sin login error_excedido de intentos",
                        "Pago sin login error_excedido de intentos",
                        "Pago sin login error_excedido de intentos",
                        "button_press",
                        "btn_terminar"
                    )
                }
                "INCORRECT_NUMBER" -> {
                    J(
                        "select_content",
                        "Pago sin login error_numero incorrecto",
                        "Pago sin login error_numero incorrecto",
                        "Pago sin login error_numero incorrecto",
                        "button_press",
                        "btn_pagar_aceptar"
                    )
                }
                else -> {
                    J(
                        "select_content",
                        "Pago sin login error_algo salio mal",
                        "Pago sin login error_algo salio mal",
                        "Pago sin login error_algo salio mal",
                        "button_press",
                        "btn_terminar"
                    )
                }
            }

            // This makes the same d() choice as the back handler, but it calls findNavController
            // directly rather than through safeNavController.
            if (viewModel.d()) {
                requireActivity().finish()
            } else {
                findNavController().popBackStack()
            }
        }
    }
}
