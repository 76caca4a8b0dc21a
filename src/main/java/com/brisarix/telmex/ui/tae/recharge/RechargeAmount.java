package com.brisarix.telmex.ui.tae.recharge;

import com.brisarix.telmex.ui.tae.TaeAmount;

/** A recharge amount on sale: recharge data (amount, description) that can be picked from the list. */
public class RechargeAmount extends RechargeData implements TaeAmount {

    public RechargeAmount(String amount) {
        setAmount(amount);
    }
}
