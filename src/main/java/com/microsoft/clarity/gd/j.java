package com.microsoft.clarity.gd;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price texts of the upsell screens (shortened name). Prices travel as text ("499", "$499",
 * "$1,049.50"); these helpers add them up and write the result as the screens show it: a "$"
 * followed by the amount with thousands separators and, only when there are cents, two decimals.
 */
public final class j {

    private j() {
    }

    /**
     * Monthly price of an offer with the extended streaming price added. Example: ("499", "$50")
     * gives "$549". A missing or unreadable part counts as 0.
     */
    public static String j(String price, String extendedStreamingPrice) {
        return money(amount(price).add(amount(extendedStreamingPrice)));
    }

    /**
     * Total shown on the offer detail: the monthly price plus what is charged today. Example:
     * ("$549", "$0") gives "$549".
     */
    public static String i(String monthlyPrice, String todayPrice) {
        return money(amount(monthlyPrice).add(amount(todayPrice)));
    }

    /** The amount a price text holds; "", null or text without a number give 0. */
    public static BigDecimal amount(String price) {
        if (price == null) {
            return BigDecimal.ZERO;
        }
        String digits = price.replace("$", "").replace(",", "").trim();
        int end = 0;
        while (end < digits.length() && (Character.isDigit(digits.charAt(end)) || digits.charAt(end) == '.')) {
            end++;
        }
        try {
            return end == 0 ? BigDecimal.ZERO : new BigDecimal(digits.substring(0, end));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** "$" and the amount: 549 gives "$549", 1049.5 gives "$1,049.50". */
    public static String money(BigDecimal amount) {
        BigDecimal scaled = amount.setScale(2, RoundingMode.HALF_UP);
        if (scaled.stripTrailingZeros().scale() <= 0) {
            return String.format(java.util.Locale.US, "$%,d", scaled.longValue());
        }
        return String.format(java.util.Locale.US, "$%,.2f", scaled);
    }
}
