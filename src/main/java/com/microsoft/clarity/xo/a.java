package com.microsoft.clarity.xo;

import timber.log.Timber;

/**
 * The logger under its shortened name: a thin class handing every call on to Timber. {@link #h}
 * and {@link #p} give a tagged logger whose calls go to Timber with that tag.
 */
public final class a {

    private a() {
    }

    /** Debug message. */
    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Info message. */
    public static void g(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Warning message. */
    public static void b(String message, Object... args) {
        Timber.w(message, args);
    }

    /** Error message. */
    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Error with its throwable. */
    public static void f(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** A logger that tags its messages. */
    public static Tagged h(String tag) {
        return new Tagged(tag);
    }

    /** Same as {@link #h}. */
    public static Tagged p(String tag) {
        return new Tagged(tag);
    }

    /** Logs through Timber with a fixed tag. */
    public static final class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        /** Debug message. */
        public void a(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        /** Error message. */
        public void b(String message, Object... args) {
            Timber.tag(tag).e(message, args);
        }

        /** Error with its throwable. */
        public void c(Throwable t) {
            Timber.tag(tag).e(t);
        }
    }
}
