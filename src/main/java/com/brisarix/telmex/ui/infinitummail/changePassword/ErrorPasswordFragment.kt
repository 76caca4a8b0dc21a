/*
 * Shows a screen with a text from the navigation arguments, a fixed message saying the password
 * does not match the registered data, and the title "Terminar". Clicks pop back, expand or
 * collapse a section, log an assistance event, or call support. The call is placed only once
 * CALL_PHONE is held; otherwise the permission is requested, and a grant runs the call again. The
 * system back button is handled by popping the navigation back stack, the same as the first
 * button.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.m5
import com.telmex.mitelmex.R

class ErrorPasswordFragment : com.microsoft.clarity.yd.a() {
    /**
     * Read lazily from the fragment's arguments when bindData first uses it.
     */
    private val viewModel: com.microsoft.clarity.wf.g by navArgs()
    private lateinit var binding: m5

    /**
     * Registering in a field initialiser means the launcher exists before the fragment reaches the
     * created state, as registerForActivityResult demands.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every helper below reads the binding, so it must be assigned first.
        binding = m5.c(inflater, container, false)
        bindData()
        setupListeners()
        setupBackHandler()
        return binding.g()
    }


    override fun H() {

    }

    private fun bindData() {
        binding.m.text = viewModel.b()
        binding.e.text = "Tu contraseña no coincide con los datos registrados"
        requireActivity().title = "Terminar"
    }

    private fun setupListeners() {
        com.microsoft.clarity.tj.x.d(binding.b_3) {
            findNavController().popBackStack()
        }
        com.microsoft.clarity.tj.x.d(binding.k) {
            // Flips the section's visibility and keeps h in step. Starting from visible, j becomes
            // gone with the down arrow; a second click shows j with the up arrow.
            if (binding.j.visibility == View.VISIBLE) {
                binding.j.visibility = View.GONE

                binding.h.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)

            } else {
                binding.j.visibility = View.VISIBLE
                binding.h.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }
        com.microsoft.clarity.tj.x.d(binding.d) {
            logAssistance()
        }
        com.microsoft.clarity.tj.x.d(binding.c) {
            callSupport()
        }
    }

    private fun logAssistance() {
        A("asistencia_app_infinitummail")
    }


    private fun callSupport() {
        val phoneUri = "tel:800 555 0100"

        // An ACTION_CALL intent places the call without a confirmation step, so Android requires
        // CALL_PHONE to be granted first.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse(phoneUri)

        // Check CALL_PHONE permission
        if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
            startActivity(intent)
        }else {
            // The answer comes back through onPermissionResult, not through this method.
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }

    }

    private fun setupBackHandler() {
        // The view is the lifecycle owner, so the callback goes with this screen once it is left.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    private fun onPermissionResult(granted: Boolean) {
        // If the user refuses, nothing happens; if the user grants it, callSupport is repeated and
        // this time starts the call.
        if (granted) callSupport()
    }
}
