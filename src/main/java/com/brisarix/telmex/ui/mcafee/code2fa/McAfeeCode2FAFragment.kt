/*
 * Drives a screen where the user types an emailed or texted code and can ask for it to be resent.
 * Listeners send either a resend request to codeViewModel or the typed code to authViewModel. Two
 * observers, registered in onCreate before any view exists, turn each view model's state into
 * loading, errors, resend options or navigation. resendAttempts ties the countdowns together:
 * onCreateView starts the first one, and each successful resend is judged by how many have run so
 * far.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.f6
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.microsoft.clarity.yd.a
import kotlinx.coroutines.launch

class McAfeeCode2FAFragment : a() {

    private val productViewModel: com.microsoft.clarity.og.a by navArgs()
    private lateinit var binding: f6
    private lateinit var loadingHelper:com.microsoft.clarity.ng.a

    private val authViewModel: com.microsoft.clarity.mg.a by activityViewModels {
        com.microsoft.clarity.mg.a.a()
    }

    private val codeViewModel: McAfeeCode2FAViewModel by viewModels {
        McAfeeCode2FAViewModel.provideFactory()
    }
    /**
     * Only the most recent timer is kept, and it is the one onDestroyView cancels.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Counts countdowns started, including the initial one, so the first successful resend finds
     * it at 1.
     */
    private var resendAttempts = 0
    override fun H() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors use the fragment's lifecycleScope and run only while STARTED, restarting
        // on each return to that state.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = f6.c(layoutInflater)
        loadingHelper = com.microsoft.clarity.ng.a(requireActivity())
        showContactInfo()
        setUpListeners()
        // The first countdown is 1 × 60 × 1000 = 60,000 ms.
        startCountdown(1)

        return binding.g()

    }


    private fun setUpListeners() = with(binding) {

        // Continue stays disabled until the code field reports all digits entered, and is disabled
        // again if one is removed.
        h.setOnOtpCompleted {
            bContinue.isEnabled = true
            G(context, h)
        }

        h.setOnOtpUncompleted {
            bContinue.isEnabled = false
        }


        x.d(tvResendCode) {
            // The result of this request arrives through codeViewModel.uiState in the first
            // observer.
            codeViewModel.k(productViewModel.c())
        }

        x.d(bContinue) {
            // The code is trimmed so stray surrounding spaces are not sent.
            authViewModel.k(h.code.trim(), productViewModel.c())
        }
    }

    private fun setUpObservers() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A state with resource.a true is ignored. Otherwise resource.b picks e.show() or
                // e.hide(). After hiding, resource.c chooses the resend options, and a non-null
                // resource.e is passed to D.
                codeViewModel.uiState.collect { resource ->
                    if (!resource.a) {
                        if (resource.b) {
                            e.show()

                        } else {
                            e.hide()
                            if (resource.c) {
                                showResendOptions()
                            } else {
                                resource.e?.let { D(it) }
                            }

                        }

                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This has the same branching as the code observer, except that a resource.c
                // result navigates using resource.f.url.
                authViewModel.i().collect { resource ->
                    if (!resource.a) {
                        if (resource.b) {
                            e.show()
                        } else {
                            e.hide()
                            if (resource.c) {
                                navigateToSuccess(resource.f.url)
                            } else {
                                resource.e?.let { D(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToSuccess(url: String) {
        val navController = findNavController()

        // The "\\n" pattern is a literal backslash followed by n, not a newline. Removing "amp;"
        // afterwards turns "&amp;" into "&".
        val urlCode = f.b(
            url.replace("\\n", "")
        ).replace("amp;", "")

        // Every "amp;" in f.b's output is dropped, not only one after "&". For example,
        // "a=1&amp;b=2" becomes "a=1&b=2".
        val action =
            Code2FADirections.actionToMcAfeeSuccess(productViewModel.c(), urlCode)

        navController.navigate(action)

    }

    private fun showContactInfo() = with(binding) {
        // Any other value leaves both contact rows as the layout defines them and sets no text.
        when (productViewModel.d()) {
            "BOTH" -> {
                d.visibility = View.VISIBLE
                e.visibility = View.VISIBLE
                i.text = v.b(productViewModel.b())
                j.text = v.b(productViewModel.a())
            }
            "EMAIL" -> {
                d.visibility = View.GONE
                e.visibility = View.VISIBLE
                i.text = v.b(productViewModel.b())
            }
            "CELLPHONE" -> {
                d.visibility = View.VISIBLE
                e.visibility = View.GONE
                j.text = v.b(productViewModel.a())
            }
        }
    }

    private fun startCountdown(minutes: Int) = with(binding) {
        // The count goes up before the timer starts, so the initial call brings it from 0 to 1.
        resendAttempts++
        g.visibility = View.VISIBLE
        tvResendCode.isEnabled = false

        // The Long literal keeps the product in Long: 2 minutes gives 2 × 60 × 1000 = 120,000 ms,
        // ticking every 1000 ms.
        resendTimer = ResendCountdownTimer(1000, binding, this@McAfeeCode2FAFragment, minutes * 60 * 1000L).also {
            it.start()
        }
    }

    override fun onDestroyView() {
        // The timer holds binding and this fragment, so it is cancelled before the view goes away.
        resendTimer?.cancel()
        super.onDestroyView()
    }

    // After the first resend a 2-minute countdown starts; after the second, resending is hidden.
    private fun showResendOptions() = with(binding) {
        f.visibility = View.VISIBLE

        // At 1, startCountdown(2) raises the count to 2, so the next successful resend takes the
        // hiding branch. Counts of 3 or more change nothing.
        when (resendAttempts) {
            1 -> {
                h.d()
                startCountdown(2)
            }
            2 -> {
                h.d()
                tvResendCode.visibility = View.GONE
                g.visibility = View.GONE
            }
           else ->{}
        }
    }

}
