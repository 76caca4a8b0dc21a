package com.microsoft.clarity.schedulers;

import io.reactivex.Scheduler;

/**
 * Rx schedulers under the shrunk name the payment screens call.
 */
public final class Schedulers {

    private Schedulers() {
    }

    /** The scheduler for blocking work (network). */
    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
