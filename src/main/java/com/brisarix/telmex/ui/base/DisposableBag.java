package com.brisarix.telmex.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscription container BaseActivity and BaseFragment hand their screens (disposables,
 * compositeDisposable, subscriptions): RxJava's {@link CompositeDisposable} under every name the
 * screens add with ({@code add}, and the shrunk {@code b} and {@code c}) and clear with
 * ({@code clear}, shrunk {@code d}). Every call hands on to the library container.
 */
public final class DisposableBag implements Disposable {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Keeps the subscription until the bag is cleared or disposed; a bag already disposed ends it
     * at once and returns false.
     */
    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Same as {@link #add(Disposable)}. */
    public boolean b(Disposable disposable) {
        return add(disposable);
    }

    /** Same as {@link #add(Disposable)}. */
    public boolean c(Disposable disposable) {
        return add(disposable);
    }

    /** Ends every kept subscription; the bag stays usable. */
    public void clear() {
        disposables.clear();
    }

    /** Same as {@link #clear()}. */
    public void d() {
        clear();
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
