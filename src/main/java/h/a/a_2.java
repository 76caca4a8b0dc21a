package h.a;

import timber.log.Timber;

/**
 * The log under its shrunk name, as the older paperless screen calls it: hands on to Timber.
 */
public final class a_2 {

    private a_2() {
    }

    /** An error message. */
    public static void b(String message) {
        Timber.e(message);
    }

    /** An error with its cause. */
    public static void a(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
