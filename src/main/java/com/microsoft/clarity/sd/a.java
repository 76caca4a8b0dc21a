package com.microsoft.clarity.sd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Formatting (shortened name) of the amounts and dates that requests send. */
public final class a {

    private a() {
    }

    /** An entered amount as the server takes it: digits and the decimal point, two decimals. */
    public static String a(String amount) {
        String plain = amount.replaceAll("[^0-9.]", "");
        if (plain.isEmpty()) return "";
        return String.format(Locale.ROOT, "%.2f", Double.parseDouble(plain));
    }

    /** [date] read with pattern [from] and written with pattern [to]; "" when it doesn't parse. */
    public static String b(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.ROOT).format(new SimpleDateFormat(from, Locale.ROOT).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
