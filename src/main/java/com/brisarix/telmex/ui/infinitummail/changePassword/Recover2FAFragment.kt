/*
 * Verifies a one-time code sent to the user's cell phone and then asks the view model to change
 * the password with the navigation arguments and the entered code. Listeners send requests to the
 * view model. Two coroutines collect its state flows to show progress, show errors, restart the
 * countdown after a resent code, or navigate to the success screen. The resend countdown and the
 * attempts counter are shared between startTimer and handleTwoFactorSuccess. Observers are
 * registered in onCreate, but they run only from STARTED, after onCreateView has assigned binding.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword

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
import com.microsoft.clarity.args.Recover2FAFragmentArgs
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.FragmentRecover2faBinding
import com.microsoft.clarity.utils.PhoneFormatter
import com.microsoft.clarity.utils.onClick
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class Recover2FAFragment : BaseFragment() {

    /**
     * Kept so onDestroyView can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null
    /**
     * Counts countdown starts: 1 after the initial timer in onCreateView, 2 after the first
     * successful resend; handleTwoFactorSuccess branches on it.
     */
    private var attempts = 0
    private lateinit var binding: FragmentRecover2faBinding

    private val viewModel: InfinitumMailChangePasswordViewModel by viewModels { InfinitumMailChangePasswordViewModel.factory }
    private val args: Recover2FAFragmentArgs by navArgs()

    override fun initViews() {}

    private fun setUpListeners() {
        with(binding) {
            // Continue is enabled only while the code is fully entered, and it is disabled again
            // as soon as a digit is removed.
            otpView.setOnOtpCompleted {
                bContinue.isEnabled = true
                hideKeyboard(context, otpView)
            }
            otpView.setOnOtpUncompleted { bContinue.isEnabled = false }

            // Tapping has effect only after the countdown's onFinish re-enables this view;
            // startTimer disables it.
            tvResendCode.onClick {
                viewModel.send2FA(
                    args.account,
                    args.cellPhone,
                    args.alternativeMail,
                    "N",
                    "N"
                )
            }

            bContinue.onClick {
                // The fields are qualified with the fragment because the binding receiver of with
                // is also in scope.
                viewModel.changePassword(
                    this@Recover2FAFragment.args.account,
                    this@Recover2FAFragment.args.newPassword,
                    "3",
                    this@Recover2FAFragment.args.cellPhone,
                    otpView.code.trim()
                )
            }
        }
    }

    private fun setUpObservers() {
        with(viewModel) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // States marked consumed are skipped; a loading state only shows the dialog,
                    // and any other state hides it first.
                    twoFactorState.collect { state ->
                        if (!state.consumed) {
                            if (state.loading) {
                                progressDialog.show()
                            } else {
                                progressDialog.hide()
                                if (state.success) {
                                    handleTwoFactorSuccess()
                                } else {
                                    state.message?.let { showError(it) }
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    passwordUpdateState.collect { state ->
                        if (!state.consumed) {
                            if (state.loading) {
                                progressDialog.show()
                            } else {
                                progressDialog.hide()
                                if (state.success) {
                                    // On success the args.sap value is forwarded to the success
                                    // screen.
                                    val action =
                                        Recover2FAFragmentDirections
                                            .actionRecover2FAFragmentToSuccessChangePasswordFragment(
                                                this@Recover2FAFragment.args.sap
                                            )
                                    findNavController().navigate(action)
                                } else {
                                    state.message?.let { showError(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showCellPhone() = with(binding) {
        tvCellPhone.text = PhoneFormatter.formatCellPhone(args.cellPhone)
    }

    private fun startTimer(minutes: Int) {
        attempts++
        binding.timerLayout.visibility = View.VISIBLE
        binding.tvResendCode.isEnabled = false

        // The total is minutes times 60,000 ms, with a tick each second. For startTimer(2) that is
        // 120,000 ms; a tick at 95,000 ms gives 95 s, shown as "1:35".
        timer = object : CountDownTimer(minutes.toLong() * 60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1_000) % 60
                val minutes = (millisUntilFinished / 1_000) / 60
                binding.tvTimer.text = String.format("%d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // Re-enables resending and switches the link to the primary color once time runs
                // out.
                binding.tvResendCode.isEnabled = true
                binding.tvResendCode.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
                )
            }
        }.start()
    }

    // A resent code restarts the countdown once; after the second send no more resends are offered.
    private fun handleTwoFactorSuccess() {
        binding.resultLayout.visibility = View.VISIBLE
        // Any count other than 1 or 2 leaves the screen unchanged apart from showing resultLayout.
        when (attempts) {
            1 -> {
                binding.otpView.clear()
                startTimer(2)
            }

            2 -> {
                binding.otpView.clear()
                binding.tvResendCode.visibility = View.GONE
                binding.timerLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because repeatOnLifecycle waits for STARTED, these collectors never touch binding before
        // onCreateView sets it. They pause while the fragment is stopped.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the calls below, since each of them reads binding.
        binding = FragmentRecover2faBinding.inflate(inflater, container, false)
        showCellPhone()
        setUpListeners()
        // The first countdown lasts one minute and sets attempts to 1.
        startTimer(1)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops ticks from writing to the binding of a view that no longer exists.
        timer?.cancel()
        super.onDestroyView()
    }
}
