package com.microsoft.clarity.tj;

import android.view.View;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View and text helpers the Kotlin screens call: {@link #d} runs a block when a view is clicked;
 * {@link #e} and {@link #f} tidy a person's name typed in a form.
 */
public final class x {

    private x() {
    }

    /** Runs {@code onClick} each time {@code view} is clicked. */
    public static void d(View view, Function0<Unit> onClick) {
        view.setOnClickListener(clicked -> onClick.invoke());
    }

    /** The text with surrounding blanks removed and inner runs of blanks made one space. */
    public static String e(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Each word with a capital first letter and the rest in lower case. */
    public static String f(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        Locale locale = new Locale("es", "MX");
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                result.append(c);
            } else if (startOfWord) {
                result.append(String.valueOf(c).toUpperCase(locale));
                startOfWord = false;
            } else {
                result.append(String.valueOf(c).toLowerCase(locale));
            }
        }
        return result.toString();
    }
}
