package t9;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's {@code Schedulers} under the shrunk names the older screens call; the same helper as
 * {@code com.microsoft.clarity.om.a}.
 */
public final class a_2 {

    private a_2() {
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
