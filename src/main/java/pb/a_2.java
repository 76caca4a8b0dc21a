package pb;

import timber.log.Timber;

/**
 * Logger under a shortened name (a code shrinker's name for Timber's facade): a thin class
 * handing calls on to Timber. c(throwable, message) logs an error.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void c(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
