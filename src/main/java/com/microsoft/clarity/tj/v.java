package com.microsoft.clarity.tj;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Display helpers of the 2FA and summary screens: {@link #b} hides most of a phone number or
 * e-mail address the code is sent to; {@link #a} writes a price as the screens show it.
 */
public final class v {

    private static final Locale MEXICO = new Locale("es", "MX");

    private v() {
    }

    /**
     * A price given as text ("199", "199.0") as "$199.00"; text that is not a number is returned
     * as it is.
     */
    public static String a(String price, Context context) {
        if (price == null) {
            return "";
        }
        try {
            double amount = Double.parseDouble(price.replace("$", "").replace(",", "").trim());
            NumberFormat format = NumberFormat.getNumberInstance(MEXICO);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return "$" + format.format(amount);
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * The contact masked: an e-mail keeps the first two characters of its name and the whole
     * domain ("ju*****@mail.com"); a phone number (or any other text) keeps its last four
     * characters ("******5678"). The value is read in clear first (see {@link f#b}).
     */
    public static String b(String contact) {
        String value = f.b(contact).trim();
        int at = value.indexOf('@');
        if (at > 0) {
            int shown = Math.min(2, at);
            return value.substring(0, shown) + stars(at - shown) + value.substring(at);
        }
        if (value.length() <= 4) {
            return value;
        }
        return stars(value.length() - 4) + value.substring(value.length() - 4);
    }

    private static String stars(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
