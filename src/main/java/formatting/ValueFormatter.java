package formatting;

import com.microsoft.clarity.main.StringUtils;

/** A server value for display: the text itself, or "" for null (hands on to StringUtils). */
public final class ValueFormatter {

    private ValueFormatter() {
    }

    public static String format(String value) {
        return StringUtils.nullToEmpty(value);
    }
}
