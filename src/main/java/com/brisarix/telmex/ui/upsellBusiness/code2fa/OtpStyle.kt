package com.brisarix.telmex.ui.upsellBusiness.code2fa

import android.content.Context
import com.brisarix.telmex.ui.custom.otp.OtpView

/** Marks the code boxes as complete. */
fun updateOtpStyle(context: Context, otpView: OtpView) {
    otpView.isActivated = true
}
