package com.brisarix.telmex.ui.tae;

/** An amount that the recharge screens offer for a pick (e.g. a recharge of "50" pesos). */
public interface TaeAmount {

    /** The amount in pesos, e.g. "50". */
    String getAmount();
}
