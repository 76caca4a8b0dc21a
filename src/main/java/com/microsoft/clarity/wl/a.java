package com.microsoft.clarity.wl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's {@code CompositeDisposable} (a container of subscriptions), under the shrunk member
 * names the screens call: {@link #b(Disposable)} is {@code add}, {@link #d()} is {@code clear}.
 * The older screens that share the base activity's container call the library names
 * {@link #add(Disposable)} and {@link #clear()}. Every call hands on to a library
 * {@link CompositeDisposable}.
 */
public final class a implements Disposable {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Keeps the subscription so that {@link #d()} or {@link #dispose()} ends it; once this
     * container is disposed, it is ended at once and false is returned.
     */
    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Same as {@link #b(Disposable)}. */
    public boolean add(Disposable disposable) {
        return b(disposable);
    }

    /** Ends every kept subscription; the container stays usable. */
    public void d() {
        disposables.clear();
    }

    /** Same as {@link #d()}. */
    public void clear() {
        d();
    }

    /** Ends every kept subscription and every one added later. */
    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
