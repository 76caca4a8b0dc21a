package com.microsoft.clarity.analytics;

/**
 * Turns an offer code into the part of an analytics event name that names the offer: surrounding
 * blanks removed and inner blanks as underscores, so the event name stays one word. A missing
 * code gives an empty part.
 */
public final class EventCodeFormatter {

    private EventCodeFormatter() {
    }

    public static String format(String code) {
        if (code == null) {
            return "";
        }
        return code.trim().replaceAll("\\s+", "_");
    }
}
