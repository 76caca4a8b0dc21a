/*
 * Shows the McAfee error screen for the error code passed in the navigation arguments and decides
 * where the user goes next. onViewCreated reads the code, asks ErrorViewModel for its texts and
 * fills the bound layout, hiding optional views whose values are null. The action button opens
 * payment for code 2003 and goes back otherwise. Back handling finishes the host activity instead
 * of popping the fragment.
 */
package com.brisarix.telmex.ui.mcafee.error

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.payment.PaymentActivity
import com.microsoft.clarity.kd.h6
import androidx.activity.OnBackPressedCallback
import com.microsoft.clarity.sg.b
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R

class McAfeeErrorFragment : a() {

    private lateinit var binding: h6

    private val viewModel: ErrorViewModel by viewModels { ErrorViewModel.getFactory() }
    private val args: b by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, so the callback is active only while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun H() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container. The binding must exist before onViewCreated touches its
        // views.
        binding = h6.c(layoutInflater)

        return binding.g()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same code is passed to handleButtonClick through the click listener below.
        val errorCode = args.a()
        val errorData = viewModel.createErrorData(errorCode)
        binding.h.text = getString(R.string.mcafee_error_cannot_complete_request_title)
        binding.g.text = args.b()
        // let returns Unit from the assignment, never null, so run executes only when button is
        // null and hides the button.
        errorData.button?.let { binding.bError.text = it } ?: run { binding.bError.visibility = View.GONE }
        // createErrorData never sets name, so with its current branches tvName is always hidden.
        errorData.name?.let { binding.tvName.text = it } ?: run { binding.tvName.visibility = View.GONE }
        binding.bError.setOnClickListener {
            handleButtonClick(errorCode)
        }

        // Both help views follow the same flag, which createErrorData leaves true.
        binding.tvConfirmationHelp.visibility = if (errorData.showHelp) View.VISIBLE else View.GONE
        binding.tvConfirmationHelpNumber.visibility = if (errorData.showHelp) View.VISIBLE else View.GONE

    }

    private fun handleButtonClick(errorCode: Int) {
        when (errorCode) {
            2003 -> {
                // Finishing right after starting PaymentActivity keeps this error screen from
                // showing again when the user leaves payment.
                startActivity(Intent(requireActivity(), PaymentActivity::class.java))
                requireActivity().finish()
            }

            else -> {
                // This goes through the back dispatcher, so the callback registered in onCreate
                // can finish the activity here too.
                requireActivity().onBackPressed()
            }
        }
    }
}
