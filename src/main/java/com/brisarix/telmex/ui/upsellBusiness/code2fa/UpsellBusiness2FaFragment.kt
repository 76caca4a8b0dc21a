/*
 * Drives the one-time-code step of a business upsell: the user enters a code, may ask for it to be
 * resent, then continues to hire the selected offer. setupListeners sends user actions to the
 * fragment-scoped code view model. Its state flow is collected only while the view is at least
 * STARTED and is handled by handleState. That handler shows or hides the loading dialog, moves to
 * the error or confirmation screen, or updates the resend controls. startResendTimer increments
 * resendCount and updateResendUi reads it to decide how many more resends to offer.
 */
package com.brisarix.telmex.ui.upsellBusiness.code2fa

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferViewModel
import com.microsoft.clarity.databinding.FragmentUpsellBusiness2faBinding
import com.microsoft.clarity.extensions.click
import com.telmex.mitelmex.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpsellBusiness2FaFragment :
    Hilt_UpsellBusiness2FaFragment<FragmentUpsellBusiness2faBinding>(FragmentUpsellBusiness2faBinding::inflate) {

    private val otpViewModel: UpsellBusiness2faViewModel by viewModels()


    /**
     * Number of resend timers started so far; the first one starts as soon as the view is created.
     */
    private var resendCount: Int = 0


    /**
     * Scoped to the activity, so the active offer, the selected offer code and the streaming
     * status come from the same instance as the other screens in this activity.
     */
    private val offersViewModel: UpsellBusinessOfferViewModel by activityViewModels()

    private var resendTimer: CountDownTimer? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        // Reset before the first timer so that a recreated view starts from a count of 1 again.
        resendCount = 0
        startResendTimer(1)
        otpViewModel.getState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleState(state: Code2faState) {
        when (state) {

            // The initial state needs no UI change.
            Code2faState.Init -> Unit

            Code2faState.ShowLoading -> {
                dialog?.show()
            }

            Code2faState.HideLoading -> {
                dialog?.dismiss()
            }

            is Code2faState.ErrorSendCode2Fa -> {
                // A failed send and a failed hire both lead to the same error screen, carrying the
                // code and message from the state.
                findNavController().navigate(
                    UpsellBusiness2FaFragmentDirections.actionUpsellErrorBusinessFragment(
                        state.errorCode,
                        state.errorMessage
                    )
                )
            }

            Code2faState.SuccessResendSendCode2Fa -> {

                updateResendUi()
            }

            is Code2faState.ErrorHire -> {
                findNavController().navigate(
                    UpsellBusiness2FaFragmentDirections.actionUpsellErrorBusinessFragment(
                        state.errorCode,
                        state.errorMessage
                    )
                )
            }

            is Code2faState.SuccessHire -> {
                // Stored on the shared view model before navigating, so the confirmation screen
                // can read it.
                offersViewModel.setSelectedPriceCode(state.hireSuccessCode)

                findNavController()
                    .navigate(UpsellBusiness2FaFragmentDirections.actionUpsellBusinessConfirmationFragment())
            }
        }

    }

    private fun setupListeners() = with(binding) {
        // Continue stays disabled until every digit is entered and is disabled again when a digit
        // is removed.
        otpView.onOtpCompleted = { code ->
            bContinue.isEnabled = true
            updateOtpStyle(requireContext(), otpView)
        }
        otpView.onOtpUncompleted = {
            bContinue.isEnabled = false
        }
        tvResendCode.click {
            val family = offersViewModel.getActiveOffer()
            // Nothing is sent if there is no active offer or it has no token.
            family?.token?.let { token ->
                otpViewModel.sendCode2fa(token = token)
            }
        }
        bContinue.click {
            // "S" only when streaming is not active yet and the selected offer is NFX07 or NFX10
            val streaming = if (!offersViewModel.isStreamingActive() && (offersViewModel.getSelectedOfferCode()
                    .contentEquals("NFX07") || offersViewModel.getSelectedOfferCode()
                    .contentEquals("NFX10"))
            ) "S"
            else "N"
            otpViewModel.hire(
                family = offersViewModel.getActiveOffer(),
                token = offersViewModel.getActiveOffer()?.token,
                otp = binding.otpView.getCode(),
                streaming = streaming,
                offerId = offersViewModel.getSelectedOfferCode() ?: ""
            )
        }
        tvSelectedType.text = otpViewModel.getSelectedType()
    }


    private fun startResendTimer(maxCount: Int) {
        // Copies the binding into a local, so the timer callbacks use this instance rather than
        // re-reading the property.
        val binding = binding
        resendCount += 1

        binding.timerContainer.visibility = View.VISIBLE
        binding.tvResendCode.isEnabled = false

        // The duration is given in minutes. For example, maxCount 2 gives 120000 ms with a tick
        // every second; a tick at 95000 ms left shows "1:35".
        resendTimer = object : CountDownTimer((maxCount * 60_000).toLong(), 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                val s = millisUntilFinished / 1000
                val minutes = s / 60
                val seconds = s % 60
                binding.tvTimer.text = String.format("%d:%02d", minutes, seconds)
            }

            // The resend link is disabled while the timer runs and becomes usable only when the
            // timer ends.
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

    private fun updateResendUi() = with(binding) {
        tvCodeResent.visibility = View.VISIBLE
        // After the first 1-minute timer the count is 1, so the first resend clears the code and
        // starts a 2-minute timer, which raises the count to 2. The next resend hides the resend
        // link and the timer. Any other count only shows the "code resent" text.
        when (resendCount) {
            1 -> {
                otpView.clearCode()
                startResendTimer(2)
            }

            2 -> {
                otpView.clearCode()
                tvResendCode.visibility = View.GONE
                timerContainer.visibility = View.GONE
            }

        }
    }

    override fun onDestroyView() {
        // Stops the timer so its callbacks no longer update views that are being destroyed.
        resendTimer?.cancel()
        super.onDestroyView()
    }


}
