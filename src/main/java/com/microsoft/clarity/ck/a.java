/*
 * Turns an androidx Toolbar's menu-item clicks and navigation-icon clicks into RxJava Observables.
 * Each subscription first checks that it runs on the main thread. It then hands a listener object
 * to the observer as its Disposable and installs that same object on the toolbar; disposing it
 * removes the toolbar listener. A toolbar holds one listener of each kind, so a later subscription
 * to the same stream replaces the listener of an earlier one.
 */
package com.microsoft.clarity.ck;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

/**
 * Toolbar event streams for the androidx {@link Toolbar} (what RxBinding's appcompat
 * {@code RxToolbar} gives for the support Toolbar; the served RxBinding 2.2.0 only covers
 * {@code android.widget.Toolbar}, so the two listeners are set here the same way).
 */
public final class a {

    /** The item emitted for each navigation click. */
    private static final Object CLICK = new Object();

    private a() {
    }

    /** The menu item of each menu-item click. */
    public static Observable<MenuItem> a(final Toolbar view) {
        return new Observable<MenuItem>() {
            @Override
            protected void subscribeActual(Observer<? super MenuItem> observer) {
                if (!onMainThread(observer)) {
                    return;
                }
                ItemListener listener = new ItemListener(view, observer);
                // onSubscribe comes before the listener is set, so the observer holds its
                // Disposable before any click can reach onNext.
                observer.onSubscribe(listener);
                view.setOnMenuItemClickListener(listener);
            }
        };
    }

    /** One item per click on the navigation (back) icon. */
    public static Observable<Object> b(final Toolbar view) {
        return new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                if (!onMainThread(observer)) {
                    return;
                }
                NavigationListener listener = new NavigationListener(view, observer);
                observer.onSubscribe(listener);
                view.setNavigationOnClickListener(listener);
            }
        };
    }

    private static boolean onMainThread(Observer<?> observer) {
        // RxJava requires onSubscribe before any terminal event, so an empty Disposable is handed
        // over first. onError then reports the calling thread's name, and nothing is installed on
        // the toolbar.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was "
                            + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    private static final class ItemListener extends MainThreadDisposable
            implements Toolbar.OnMenuItemClickListener {
        private final Toolbar view;
        private final Observer<? super MenuItem> observer;

        ItemListener(Toolbar view, Observer<? super MenuItem> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning true marks the click as handled. After disposal the method returns false,
            // so the toolbar treats the item as not handled.
            if (!isDisposed()) {
                observer.onNext(item);
                return true;
            }
            return false;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, so clearing the toolbar
            // listener here is always a UI-thread call.
            view.setOnMenuItemClickListener(null);
        }
    }

    private static final class NavigationListener extends MainThreadDisposable
            implements View.OnClickListener {
        private final Toolbar view;
        private final Observer<? super Object> observer;

        NavigationListener(Toolbar view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Every navigation click emits the same shared CLICK instance; the item carries no
            // data.
            if (!isDisposed()) {
                observer.onNext(CLICK);
            }
        }

        @Override
        protected void onDispose() {
            view.setNavigationOnClickListener(null);
        }
    }
}
