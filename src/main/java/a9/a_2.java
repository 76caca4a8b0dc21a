package a9;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's {@code AndroidSchedulers} under the shrunk name the older screens call; the same
 * helper as {@code com.microsoft.clarity.vl.a}.
 */
public final class a_2 {

    private a_2() {
    }

    /** The Android main-thread scheduler. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
