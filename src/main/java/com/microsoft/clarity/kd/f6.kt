package com.microsoft.clarity.kd

/** View binding of fragment_mcafee_code_2fa under its shortened name. */
typealias f6 = com.microsoft.clarity.databinding.FragmentMcafeeCode2faBinding
