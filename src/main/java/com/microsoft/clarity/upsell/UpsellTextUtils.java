package com.microsoft.clarity.upsell;

import com.microsoft.clarity.gd.j;

/**
 * Texts of the current package on the upsell screen.
 */
public final class UpsellTextUtils {

    private UpsellTextUtils() {
    }

    /**
     * The package price next to the price of its Netflix bonus. Example: ("499", "$0") gives
     * "$499 + Netflix $0".
     */
    public static String formatBonusPrice(String price, String bonusPrice) {
        return j.money(j.amount(price)) + " + Netflix " + j.money(j.amount(bonusPrice));
    }
}
