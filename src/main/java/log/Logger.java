package log;

import timber.log.Timber;

/**
 * Logger under a bare package name (as the follow-up menu imports it): a thin class handing every
 * call on to Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
