/*
 * Shows the Microsoft 365 error screen for an errorCode passed in the fragment arguments.
 * onViewCreated asks ErrorViewModel for the texts and hides any view the chosen ErrorData leaves
 * out. onCreate registers a back handler that either restarts the app at SplashActivity or
 * finishes the activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.brisarix.telmex.ui.microsoft.confirmation.error

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brisarix.telmex.ui.payment.PaymentActivity
import com.brisarix.telmex.ui.splash.SplashActivity
import com.microsoft.clarity.kd.l6
import androidx.activity.OnBackPressedCallback
import com.microsoft.clarity.yd.a

class Microsoft365ErrorFragment : a() {

    private var _binding: l6? = null

    private val viewModel: ErrorViewModel by viewModels { ErrorViewModel.viewModelFactory }

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press is always consumed; when opened from a push, the app restarts from the splash screen
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            // The callback is registered with the fragment as lifecycle owner, so it is active
            // only while the fragment is started and is removed when the fragment is destroyed.
            override fun handleOnBackPressed() {
                // With no arguments, or with fromPush absent or false, this handler closes
                // the screen.
                if (arguments?.getBoolean("fromPush", false) == true) {
                    startActivity(Intent(requireActivity(), SplashActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK drops the existing activities, so
                        // going back from the splash screen cannot return here.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = l6.c(inflater, container, false)
        return binding.g()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is absent, which getErrorData maps to the generic error.
        // requireArguments throws if no arguments were set.
        val errorCode = requireArguments().getInt("errorCode")

        val error = viewModel.getErrorData(errorCode)
        binding.apply {
            h.text = error.title
            g.text = error.message

            // A null button hides bError, so the click listener below only matters for codes that
            // define a button: 2003, 2004 and 2007.
            if (error.button != null)
                bError.text = error.button
            else
                bError.visibility = View.GONE

            if (error.name != null)
                tvName.text = error.name
            else
                tvName.visibility = View.GONE

            bError.setOnClickListener {

                // 2003 opens PaymentActivity and closes this activity. Other codes call
                // onBackPressed, which goes through the dispatcher to the handler registered in
                // onCreate.
                when (errorCode) {

                    2003 -> {
                        startActivity(Intent(requireActivity(), PaymentActivity::class.java))
                        requireActivity().finish()
                    }

                    else -> requireActivity().onBackPressed()
                }
            }

            // Both help views follow the same flag, and codes 2002, 2005, 2007 and 2009 hide them.
            tvConfirmationHelp.visibility = if (error.showHelp) View.VISIBLE else View.GONE
            tvConfirmationHelpNumber.visibility = if (error.showHelp) View.VISIBLE else View.GONE
        }
    }

    companion object
}
