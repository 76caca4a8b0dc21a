package com.brisarix.telmex.ui.tae.history;

import java.util.List;

/** The TAE history: the amount used and the movements of the credit. */
public class History {

    private final String usedAmount;
    private final List<Movement> movements;

    public History(String usedAmount, List<Movement> movements) {
        this.usedAmount = usedAmount;
        this.movements = movements;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public List<Movement> getMovements() {
        return movements;
    }
}
