package com.microsoft.clarity.vl;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's {@code AndroidSchedulers}, under the shrunk name the screens call.
 */
public final class a {

    private a() {
    }

    /** The Android main-thread scheduler. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
