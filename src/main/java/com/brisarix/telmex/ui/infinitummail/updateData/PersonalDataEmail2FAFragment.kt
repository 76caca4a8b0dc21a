/*
 * Runs a code-entry screen that confirms an account data change. Navigation arguments supply the
 * account, name and old and new contact values, and the entered code is submitted with them
 * through viewModel.updateAccountData. A success on updateAccountState navigates to the success
 * screen. Observers are registered in onCreate, while the view, the listeners and a first
 * one-minute countdown are set up in onCreateView. Each successful resend advances the screen
 * through updateViewState.
 */
package com.brisarix.telmex.ui.infinitummail.updateData

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.cg.e
import com.microsoft.clarity.kd.o7
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class PersonalDataEmail2FAFragment : a() {

    /**
     * Assigned in onCreateView, and read by every listener, timer callback and collector, so none
     * of them may run before the view is inflated.
     */
    private lateinit var binding: o7

    private val args: e by navArgs()

    private val viewModel: InfinitumMailUpdateDataViewModel by viewModels<InfinitumMailUpdateDataViewModel> {
        InfinitumMailUpdateDataViewModel.factory
    }

    /**
     * Counts started countdowns, not taps. The initial countdown sets it to 1 and the one after
     * the first successful resend sets it to 2, which is the value updateViewState switches on.
     */
    private var resendCount = 0
    private var countDownTimer: CountDownTimer? = null

    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs only while STARTED, which comes after onCreateView, so binding is ready
        // whenever an emission is handled.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = o7.inflate(inflater, container, false)

        showAlternativeMail()

        setUpListeners()

        // The resend control starts disabled and is re-enabled only in the timer's onFinish.
        startCountdown(1)

        return binding.g()
    }

    private fun setUpListeners() {
        // Continue is enabled only while the entered code reports complete, and is disabled again
        // as soon as it becomes incomplete.
        binding.g.setOnOtpCompleted { _ ->
            binding.bContinue.isEnabled = true
            G(context, binding.g)
        }

        binding.g.setOnOtpUncompleted {
            binding.bContinue.isEnabled = false
        }

        x.d(binding.tvResendCode) {
            // Resending uses the original cellPhone and alternativeMail arguments, not the new
            // values, and its result arrives through twoFactorState.
            viewModel.send2FA(args.account, args.cellPhone, args.alternativeMail, "N", "S")
        }

        x.d(binding.bContinue) {
            // The code is trimmed before it is submitted, and the outcome is delivered through
            // updateAccountState rather than returned.
            viewModel.updateAccountData(
                args.account,
                args.name,
                args.newCellPhone,
                args.newAlternativeMail,
                "",
                "",
                binding.g.code.trim(),
            )
        }
    }

    private fun showAlternativeMail() {
        binding.h.text = v.b(args.alternativeMail)
    }

    private fun startCountdown(minutes: Int) {
        // Incremented before the timer starts, so the count already includes the countdown being
        // started.
        resendCount++

        binding.f.visibility = View.VISIBLE
        binding.tvResendCode.isEnabled = false

        // Converts minutes to milliseconds and ticks every second, so 1 gives 60000 ms and 2 gives
        // 120000 ms.
        countDownTimer = object : CountDownTimer(minutes * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are truncated. For example, 95400 ms left gives 95 s, which is
                // shown as 1:35 with the seconds zero-padded.
                val seconds = millisUntilFinished / 1000
                val min = seconds / 60
                val sec = seconds % 60

                binding.j.text = String.format("%d:%02d", min, sec)
            }

            override fun onFinish() {
                binding.tvResendCode.isEnabled = true
                binding.tvResendCode.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
            }
        }.start()
    }

    // After the first resend a longer countdown starts; after the second the resend option is hidden.
    private fun updateViewState() {
        // Shown on every successful send, before the count decides what else changes. Counts other
        // than 1 or 2 change nothing further.
        binding.e.visibility = View.VISIBLE
        when (resendCount) {
            1 -> {
                binding.g.clear()
                startCountdown(2)
            }

            2 -> {
                binding.g.clear()
                binding.tvResendCode.visibility = View.GONE
                binding.f.visibility = View.GONE
            }
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emissions with a set are skipped. Otherwise b decides between showing and hiding
                // e_3, and when b is false, c chooses between updateViewState and passing e to D
                // when e is present.
                viewModel.twoFactorState.collect { response ->
                    if (response.a) return@collect

                    if (response.b) {
                        e_3.show()
                    } else {
                        e_3.hide()
                        if (response.c) {
                            updateViewState()
                        } else {
                            response.e?.let { D(it) }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateAccountState.collect { response ->
                    if (response.a) return@collect

                    if (response.b) {
                        e_3.show()
                    } else {
                        e_3.hide()
                        if (response.c) {
                            // Only args.name is carried to the success screen.
                            findNavController().navigate(
                                PersonalDataEmail2FADirections.actionPersonalDataEmail2FAFragmentToPersonalDataSuccessFragment(
                                    args.name
                                )
                            )
                        } else {
                            response.e?.let { D(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps onTick and onFinish from touching binding or requireActivity after
        // the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
