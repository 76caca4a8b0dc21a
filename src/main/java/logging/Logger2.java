package logging;

import timber.log.Timber;

/**
 * Logger under a bare package name (as several screens and the push receiver import it): a thin
 * class handing every call on to Timber.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Logs a failure (same as {@link #error(Throwable, String, Object...)}). */
    public static void log(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Logs a failure (same as {@link #error(Throwable, String, Object...)}). */
    public static void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
