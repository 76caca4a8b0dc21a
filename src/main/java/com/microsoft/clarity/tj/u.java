package com.microsoft.clarity.tj;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Small checks on dates and typed text: whole days between two instants, whether a text is an
 * e-mail address, whether it is made of digits only.
 */
public final class u {

    private static final Pattern EMAIL =
            Pattern.compile("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");
    private static final Pattern DIGITS = Pattern.compile("[0-9]+");

    private u() {
    }

    /** Whole days between two instants in epoch milliseconds, in either order. */
    public static long a(long first, long second) {
        return TimeUnit.MILLISECONDS.toDays(Math.abs(first - second));
    }

    /** Whether the text (blanks around it ignored) is an e-mail address. */
    public static boolean c(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** Whether the text is one or more digits and nothing else. */
    public static boolean e(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }
}
