package com.microsoft.clarity.om;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's {@code Schedulers}, under the shrunk names the screens call for {@code subscribeOn}.
 */
public final class a {

    private a() {
    }

    /** The I/O scheduler (network and disk work). */
    public static Scheduler b() {
        return Schedulers.io();
    }

    /** A scheduler that starts a new thread for each piece of work. */
    public static Scheduler c() {
        return Schedulers.newThread();
    }
}
