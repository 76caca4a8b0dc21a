/*
 * Closes the password flow: it shows a message taken from navigation arguments, changes the
 * activity title, and sends both the accept button and the system back press to the management
 * activity. Both paths build the same intent with NEW_TASK and CLEAR_TOP, so back never returns to
 * the earlier password steps. onCreateView inflates the binding and then wires the message, button
 * and back handler in that order.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.f8
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.wf.u
import com.microsoft.clarity.yd.a

class SuccessChangePasswordFragment : a() {
    private lateinit var binding: f8
    /**
     * Read lazily from the fragment's arguments by navArgs; the first access is in setupMessage.
     */
    private val viewModel: u by navArgs()

    override fun H() {
    }

    private fun setupAcceptButton() {
        binding.btnSuccessAccept.d {
            val intent = Intent(requireActivity(), InfinitumMailManagementActivity::class.java).apply {
                // Same flags as the back handler, so the button and back press end in the same
                // task state.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
        }
    }

    private fun setupBackHandler() {
        // Bound to this view's lifecycle. Back then goes to the management
        // screen instead of earlier password steps.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is created enabled, so it takes every back press while this view's
            // lifecycle is active, ahead of the NavController's own pop.
            override fun handleOnBackPressed() {
                val intent = Intent(requireActivity(), InfinitumMailManagementActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }
        })
    }

    private fun setupMessage() {
        binding.c.text = viewModel.a()
        // Replaces the "Regresar" title that the hosting activity sets on creation.
        requireActivity().setTitle("Terminar")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        binding = f8.inflate(inflater, container, false)
        setupMessage()
        setupAcceptButton()
        setupBackHandler()
        return binding.root
    }
}
