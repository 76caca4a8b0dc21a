package com.microsoft.clarity.yg

import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary

/** The plans a Microsoft 365 account already has (shortened name): each plan with its license count. */
class c : PlanLines<MicrosoftProductSummary>({ it.key }, { it.qty })
