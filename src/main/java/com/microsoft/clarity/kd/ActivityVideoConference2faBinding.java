/*
 * Holds the views of the video conference 2FA layout: the phone and e-mail rows that show where
 * the code was sent, the OTP input, the resend and countdown groups, the continue button and
 * assistance. The constructor looks up every view once by id, so the fields are fixed from
 * creation. inflate is the only way to build it, and getRoot returns the inflated root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/** View binding of activity_video_conference_2fa, the 2FA step of a video conference plan. */
public final class ActivityVideoConference2faBinding {

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvDescription;
    public final View phoneContainer;
    public final TextView tvPhone;
    public final View emailContainer;
    public final TextView tvEmail;
    public final OtpCodeView otpView;
    public final View resendGroup;
    public final TextView tvResendCode;
    public final View countdownGroup;
    public final TextView countdownText;
    public final Button btnContinue;
    public final AssistanceButton btnTrack;

    private ActivityVideoConference2faBinding(View root) {
        // The layout's root must be a FrameLayout or this cast throws a ClassCastException.
        this.rootView = (FrameLayout) root;
        this.toolbar = root.findViewById(R.id.appbar);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.phoneContainer = root.findViewById(R.id.ll_phone);
        this.tvPhone = root.findViewById(R.id.tv_phone);
        this.emailContainer = root.findViewById(R.id.ll_email);
        this.tvEmail = root.findViewById(R.id.tv_email);
        this.otpView = root.findViewById(R.id.otp_code);
        this.resendGroup = root.findViewById(R.id.ll_resend);
        this.tvResendCode = root.findViewById(R.id.tv_resend);
        this.countdownGroup = root.findViewById(R.id.ll_timer);
        this.countdownText = root.findViewById(R.id.tv_timer);
        this.btnContinue = root.findViewById(R.id.b_vc_continue);
        // btnTrack holds the layout's assistance button; any id absent from the layout leaves its
        // field null.
        this.btnTrack = root.findViewById(R.id.btn_assistance);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoConference2faBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to its window
        // or container.
        return new ActivityVideoConference2faBinding(
                inflater.inflate(R.layout.activity_video_conference_2fa, null, false));
    }
}
