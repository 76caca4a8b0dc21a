/*
 * Shows the screen that ends a password recovery. It puts text from the navigation arguments into
 * the layout, sets the activity title, and makes both the accept button and back finish the
 * activity. onCreateView inflates the binding first and then runs the setup steps, which all read
 * it.
 */
package com.brisarix.telmex.ui.infinitummail.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.microsoft.clarity.ag.h
import com.microsoft.clarity.kd.w5
import androidx.activity.OnBackPressedCallback
import com.microsoft.clarity.tj.d
import androidx.navigation.NavArgsLazy
import com.microsoft.clarity.yd.a

class InfinitumMailSuccessSendedPasswordFragment : a() {
    /**
     * Read on first use, in setupContent; a fragment opened without arguments throws
     * IllegalStateException at that point.
     */
    private val args: h by NavArgsLazy(h::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun setupBackPressed() {
        // Back closes the whole activity, the same as the accept button, instead of returning to
        // the previous screen. The callback goes with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun setupAcceptButton() {
        // Finishing the activity leaves the whole flow, not just this screen.
        binding.btnSuccessAccept.d {
            requireActivity().finish()
        }
    }

    private fun setupContent() {
        binding.c.text = args.a()
        requireActivity().title = "Terminar"
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: w5
    override fun H() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = w5.inflate(inflater, container, false)
        setupContent()
        setupAcceptButton()
        setupBackPressed()

        return binding.g()
    }
}
