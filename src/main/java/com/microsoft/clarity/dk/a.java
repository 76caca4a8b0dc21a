package com.microsoft.clarity.dk;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.microsoft.clarity.ek.InitialValueObservable;

import io.reactivex.Observable;

/**
 * View event streams: RxBinding's {@code RxView}, under the shrunk names the screens call.
 */
public final class a {

    private a() {
    }

    /** One item per click. */
    public static Observable<Object> a(View view) {
        return RxView.clicks(view);
    }

    /** The focus state on subscribe and after every change; {@code b()} drops the first. */
    public static InitialValueObservable<Boolean> b(View view) {
        return InitialValueObservable.of(RxView.focusChanges(view));
    }
}
