package com.microsoft.clarity.tj;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money helpers of the payment screens (shortened name): reading an amount as the backend or a
 * field writes it ("$1,234.50", "-$120.00", "350") and writing one back as "$1,234.50".
 */
public final class m {

    private m() {
    }

    /** The amount as a number ("$1,234.50" gives 1234.5, "-$120.00" gives -120.0); null when it isn't one. */
    public static Double d(String amount) {
        if (amount == null) {
            return null;
        }
        String clean = amount.replace("$", "").replace(",", "").replace(" ", "").trim();
        if (clean.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(clean);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The size of the amount, without its sign ("-$120.00" gives 120.0); null when it isn't one. */
    public static Double e(String amount) {
        Double value = d(amount);
        return value == null ? null : Math.abs(value);
    }

    /** The amount written as money: 1234.5 gives "$1,234.50", -120 gives "-$120.00". */
    public static String c(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return (amount < 0 ? "-$" : "$") + format.format(Math.abs(amount));
    }
}
