/*
 * Shows a screen whose text comes from navigation arguments, with four actions: finishing the
 * activity, expanding an assistance section, opening a chat and placing a phone call. onCreateView
 * inflates the binding first, because bindData, setupListeners and setupBackPress all read it.
 * Calling needs CALL_PHONE. When that permission is missing, permissionLauncher asks for it and,
 * if granted, runs callPhone again, which then finds the permission and starts the call. Both the
 * back press and binding.b_3 finish the activity rather than going back to an earlier fragment.
 */
package com.brisarix.telmex.ui.infinitummail.forgotPassword

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.u5
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R

class InfinitumMailErrorSendedPasswordFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: u5

    private val viewModel by navArgs<com.microsoft.clarity.ag.b>()

    /**
     * Created as a property initializer so the launcher is registered before the fragment is
     * created, as the Activity Result API requires; a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            callPhone()
        }
    }

    override fun H() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = u5.c(inflater, container, false)
        bindData()
        setupListeners()
        setupBackPress()
        return binding.g()
    }

    private fun bindData() {
        binding.l.text = viewModel.a()
        requireActivity().title = "Terminar"
    }


    private fun setupListeners() {
        x.d(binding.b_3) {
            requireActivity().finish()
        }

        // Toggles the assistance section and its arrow icon
        x.d(binding.j) {

            // The current visibility decides the direction: VISIBLE becomes GONE with the down
            // arrow, and anything else, INVISIBLE included, becomes VISIBLE with the up arrow.
            if (binding.i.visibility == View.VISIBLE) {
                binding.i.visibility = View.GONE
                binding.g.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.i.visibility = View.VISIBLE
                binding.g.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }

        x.d(binding.d) {
            openChat()
        }

        x.d(binding.c) {
            callPhone()
        }
    }

    private fun setupBackPress() {
        // Back finishes the whole activity instead of popping this fragment. The callback goes
        // with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun openChat() {
        A("asistencia_app_infinitummail")
    }

    private fun callPhone() {
        // ACTION_CALL places the call without user confirmation and throws SecurityException
        // without CALL_PHONE, hence the check below.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:800 555 0100")

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(intent)
        } else {
            // The permission is requested whether or not a rationale should be shown.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.CALL_PHONE
                )
            ) {
                permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
            } else {
                permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
            }
        }
    }
}
