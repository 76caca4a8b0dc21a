package log;

/**
 * Logger under a bare package name (as the follow-up menu imports it): a thin class handing every
 * call on to the app's logger {@link com.microsoft.clarity.xo.a} (Timber).
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        com.microsoft.clarity.xo.a.b(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        com.microsoft.clarity.xo.a.f(t, message, args);
    }
}
