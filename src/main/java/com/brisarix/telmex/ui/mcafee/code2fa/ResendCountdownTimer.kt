/*
 * Counts down to enabling a resend button, showing the remaining time as minutes and seconds on
 * each tick and recoloring the button when time runs out.
 */
package com.brisarix.telmex.ui.mcafee.code2fa

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.microsoft.clarity.databinding.FragmentMcafeeCode2faBinding
import com.telmex.mitelmex.R

/**
 * The tick interval comes first and the total duration last, the reverse of CountDownTimer's own
 * constructor order.
 */
class ResendCountdownTimer internal constructor(
    countDownInterval: Long,
    private val binding: FragmentMcafeeCode2faBinding,
    private val fragment: McAfeeCode2FAFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms is 125 s, giving minutes 2 and seconds 5, displayed as 2:05.
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / 1000 / 60
        binding.timerText.text = String.format("%d:%02d", minutes, seconds)
    }

    override fun onFinish() {
        // requireActivity below throws if the timer finishes after the fragment has detached.
        binding.resendButton.isEnabled = true
        binding.resendButton.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.colorPrimary
            )
        )
    }

}
