package com.microsoft.clarity.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brisarix.telmex.ui.custom.otp.OtpCodeView
import com.telmex.mitelmex.R

/**
 * View binding of fragment_mcafee_code_2fa (also kd.f6): the phone ([d], [j]) and e-mail ([e],
 * [i]) the code went to, the code boxes [h], the resent notice [f], the resend link
 * [tvResendCode] (also [resendButton]) and its countdown [g] ([timerText]), and [bContinue].
 */
class FragmentMcafeeCode2faBinding private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val d: View = root.findViewById(R.id.ll_mcafee_code_phone)
    @JvmField val e: View = root.findViewById(R.id.ll_mcafee_code_email)
    @JvmField val f: View = root.findViewById(R.id.tv_mcafee_code_resent)
    @JvmField val g: View = root.findViewById(R.id.ll_mcafee_code_timer)
    @JvmField val h: OtpCodeView = root.findViewById(R.id.otp_code)
    @JvmField val i: TextView = root.findViewById(R.id.tv_mcafee_code_email)
    @JvmField val j: TextView = root.findViewById(R.id.tv_mcafee_code_phone)
    @JvmField val tvResendCode: TextView = root.findViewById(R.id.tv_resend_code)
    @JvmField val resendButton: TextView = tvResendCode
    @JvmField val timerText: TextView = root.findViewById(R.id.tv_mcafee_code_timer)
    @JvmField val bContinue: Button = root.findViewById(R.id.b_continue)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): FragmentMcafeeCode2faBinding =
            FragmentMcafeeCode2faBinding(inflater.inflate(R.layout.fragment_mcafee_code_2fa, null, false))
    }
}
