/*
 * Counts down the two-minute wait started by the second resend click. Each tick holds the
 * activity's y unclickable and writes minutes:seconds to z; at the end it makes y clickable and
 * styles it enabled.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    private final FormulaValidation2FAActivity activity;

    ResendCountDownTimer(FormulaValidation2FAActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        activity.binding.y.setClickable(false);
        // Same format as the first countdown, so 61000 ms left reads "1:01 s".
        long minutes = (millisUntilFinished / 1000) / 60;
        long seconds = (millisUntilFinished / 1000) % 60;
        if (seconds < 10)
            activity.binding.z.setText("" + minutes + ":0" + seconds + " s");
        else
            activity.binding.z.setText("" + minutes + ":" + seconds + " s");
    }

    @Override
    public void onFinish() {
        activity.binding.y.setClickable(true);
        activity.showResendEnabled();
    }
}
