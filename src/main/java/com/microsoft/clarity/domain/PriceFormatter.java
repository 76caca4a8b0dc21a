package com.microsoft.clarity.domain;

import com.microsoft.clarity.gd.j;

/**
 * Price texts of the offer rows: the same arithmetic as the offer detail ({@link j}).
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** The offer's monthly price with the extended streaming price added, e.g. ("499", "$50") gives "$549". */
    public static String format(String price, String extendedStreamingPrice) {
        return j.j(price, extendedStreamingPrice);
    }

    /** A formatted price with an extra charge added, e.g. ("$549", "119") gives "$668". */
    public static String addExtra(String formattedPrice, String extraPrice) {
        return j.i(formattedPrice, extraPrice);
    }
}
