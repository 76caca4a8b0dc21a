package com.brisarix.telmex.ui.tae.recharge;

import java.util.ArrayList;
import java.util.List;

/**
 * What the recharge page shows: the credit available for recharges, the line's recurrent
 * recharges, and the recharges that can be bought (one per amount on sale).
 */
public class RechargeSummary {

    private String amount;
    private List<Recurrence> recurrences;
    private List<RechargeData> recharges;

    public RechargeSummary() {
    }

    public RechargeSummary(String amount, List<Recurrence> recurrences, List<RechargeData> recharges) {
        this.amount = amount;
        this.recurrences = recurrences;
        this.recharges = recharges;
    }

    /** The available credit, a whole number of pesos ("0" when there is none). */
    public String getAmount() {
        return amount == null ? "0" : amount;
    }

    public List<Recurrence> getRecurrences() {
        if (recurrences == null) recurrences = new ArrayList<>();
        return recurrences;
    }

    public List<RechargeData> getRecharges() {
        if (recharges == null) recharges = new ArrayList<>();
        return recharges;
    }
}
