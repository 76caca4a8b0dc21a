package com.microsoft.clarity.pm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * RxJava's {@code PublishSubject}: each item is handed to the observers subscribed at that
 * moment. Every call hands on to a library {@link PublishSubject}; {@link #c()} is
 * {@code create()}.
 */
public final class a<T> extends c<T> {

    private final PublishSubject<T> subject;

    private a(PublishSubject<T> subject) {
        this.subject = subject;
    }

    /** A new subject with no observers. */
    public static <T> a<T> c() {
        return new a<>(PublishSubject.<T>create());
    }

    /** Whether any observer is subscribed now ({@code hasObservers}). */
    public boolean d() {
        return subject.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
