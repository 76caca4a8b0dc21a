package com.microsoft.clarity.yg

import com.brisarix.telmex.model.microsoft.MicrosoftProduct

/** The Microsoft 365 plans of an order on its confirmation (shortened name): each plan with its licenses. */
class i : PlanLines<MicrosoftProduct>({ it.key }, { it.licenses })
