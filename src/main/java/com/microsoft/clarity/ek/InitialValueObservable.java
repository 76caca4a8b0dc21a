package com.microsoft.clarity.ek;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * A view-state stream that first emits the view's current value (RxBinding's
 * {@code InitialValueObservable}, under the shrunk member names the screens call): subscribing
 * hands on to the library stream, and {@link #b()} is {@code skipInitialValue()} ({@link #c()}
 * in the older screens that use the m8/n8 helpers).
 */
public final class InitialValueObservable<T> extends Observable<T> {

    private final com.jakewharton.rxbinding2.InitialValueObservable<T> source;

    InitialValueObservable(com.jakewharton.rxbinding2.InitialValueObservable<T> source) {
        this.source = source;
    }

    /** Wraps a library stream; used by the RxBinding helpers in other packages. */
    public static <T> InitialValueObservable<T> of(
            com.jakewharton.rxbinding2.InitialValueObservable<T> source) {
        return new InitialValueObservable<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** The same stream without the value emitted at subscription: only later changes. */
    public Observable<T> b() {
        return source.skipInitialValue();
    }

    /** Same as {@link #b()}. */
    public Observable<T> c() {
        return b();
    }
}
