/*
 * Offers recovery choices for the mail account: an expandable assistance section, chat, a phone
 * call gated by the CALL_PHONE permission, and two navigation paths that carry account data. Four
 * string fields are filled from the hosting activity's intent extras, each defaulting to an empty
 * string. The click lambdas read these fields only when tapped, so filling them after
 * setupClickListeners still passes current values. The permission launcher is registered as a
 * property initializer, before the fragment is created, and a grant feeds back into makeCall.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.microsoft.clarity.kd.y7
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R

class RecoverOptionFragment : a() {
    private lateinit var binding: y7
    private val viewModel: InfinitumMailChangePasswordViewModel by viewModels { InfinitumMailChangePasswordViewModel.factory }
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // After a grant, makeCall checks the permission again, finds it granted and starts the
            // call; a denial does nothing.
            makeCall()
        }
    }

    /**
     * Stay empty when the intent has no extras at all or lacks a key, since orEmpty maps a missing
     * string to "".
     */
    private var email = ""
    private var cellPhone = ""
    private var alternativeMail = ""
    private var name = ""

    override fun H() {
    }

    private fun makeCall() {
        val phoneNumber = "tel:" + "800 555 0100"
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse(phoneNumber)

        // The call starts only once CALL_PHONE is granted. Otherwise the permission is requested,
        // also after an earlier denial.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(intent)
        } else {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun readExtras() {
        requireActivity().intent.extras?.let { extras ->
            email = extras.getString("email").orEmpty()
            cellPhone = extras.getString("cellPhone").orEmpty()
            alternativeMail = extras.getString("alternativeMail").orEmpty()
            name = extras.getString("name").orEmpty()
        }
    }

    private fun openChat() {
        A("asistencia_app_infinitummail")
    }

    private fun setupClickListeners() {
        binding.rlExpandAssistance.d {
            // Each tap flips visibility and swaps the arrow icon, so the two branches must change
            // both views together.
            if (binding.h.visibility == View.VISIBLE) {
                binding.h.visibility = View.GONE
                binding.f.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
            } else {
                binding.h.visibility = View.VISIBLE
                binding.f.setImageResource(R.drawable.baseline_keyboard_arrow_up)
            }
        }

        binding.cvStartChat.d {
            openChat()
        }

        binding.cvStartCall.d {
            makeCall()
        }

        binding.lnlChangePassword.d {
            // Arguments go in the order email, name, cellPhone, alternativeMail; the 2FA action
            // below takes name first.
            findNavController().navigate(
                RecoverOptionFragmentDirections
                    .actionRecoverOptionFragmentToRecoverCurrentPasswordFragment(
                        email, name, cellPhone, alternativeMail
                    )
            )
        }

        binding.lnlSend2FA.d {
            // An empty cellPhone, for example when the "cellPhone" extra is absent, sends the user
            // to the error destination carrying only the name.
            if(cellPhone.length > 0) {

                findNavController().navigate(
                    RecoverOptionFragmentDirections
                        .actionRecoverOptionFragmentToCreateNewPasswordFragment(
                            name, email, cellPhone, alternativeMail
                        )
                )
            } else {
                findNavController().navigate(
                    RecoverOptionFragmentDirections.actionRecoverOptionFragmentToErrorChangePasswordFragment(
                        name
                    )
                )
            }
        }
    }

    private fun setupLayout() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        binding = y7.inflate(inflater, container, false)
        setupLayout()
        setupClickListeners()
        // Runs after the listeners are set, which works because they read the fields at click
        // time, not at registration.
        readExtras()
        return binding.root
    }
}
