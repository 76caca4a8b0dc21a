/*
 * Counts down for the activity, and on each tick keeps its binding y unclickable while writing the
 * time left into z as minutes and zero-padded seconds. On finish it makes y clickable again and
 * restyles it through showActiveResendLink.
 */
package com.brisarix.telmex.ui.upsell;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class ResendTimer extends CountDownTimer {

    final UpsellValidation2FAActivity activity;

    ResendTimer(UpsellValidation2FAActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getBinding().y.setClickable(true);
        activity.showActiveResendLink();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        activity.getBinding().y.setClickable(false);
        // For 65,400 ms left, seconds is 65, so minutes is 1 and seconds is 5, and z shows "1:05
        // s".
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        if (seconds < 10) {
            activity.getBinding().z.setText(minutes + ":0" + seconds + " s");
        } else {
            activity.getBinding().z.setText(minutes + ":" + seconds + " s");
        }
    }
}
