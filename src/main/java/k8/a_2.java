/*
 * Turns a ViewPager's page selections into an Rx stream: a subscriber first gets the current page,
 * then each page the pager selects. The returned InitialValueObservable emits getInitialValue, and
 * subscribeListener registers a Listener on the pager. That Listener is both the page-change
 * callback and the subscription's Disposable, so disposing it takes it off the pager. Subscribing
 * must happen on the main thread.
 */
package k8;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

/**
 * Page-selection stream of an androidx {@link ViewPager} (what RxBinding's support-v4
 * {@code RxViewPager.pageSelections} gives; that module is not served, so the listener is set
 * here the same way): the current page on subscribe, then every newly selected page.
 */
public final class a_2 {

    private a_2() {
    }

    public static InitialValueObservable<Integer> a(final ViewPager view) {
        return new InitialValueObservable<Integer>() {
            @Override
            protected void subscribeListener(Observer<? super Integer> observer) {
                // Off the main thread, the subscriber still gets onSubscribe before onError,
                // because the Observer contract needs that order, and no listener is added.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onSubscribe(Disposables.empty());
                    observer.onError(new IllegalStateException(
                            "Expected to be called on the main thread but was "
                                    + Thread.currentThread().getName()));
                    return;
                }
                Listener listener = new Listener(view, observer);
                // onSubscribe comes before registration so the observer holds the Disposable
                // before any page is reported.
                observer.onSubscribe(listener);
                view.addOnPageChangeListener(listener);
            }

            @Override
            protected Integer getInitialValue() {
                return view.getCurrentItem();
            }
        };
    }

    private static final class Listener extends MainThreadDisposable
            implements ViewPager.OnPageChangeListener {
        private final ViewPager view;
        private final Observer<? super Integer> observer;

        Listener(ViewPager view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // A selection that arrives after disposal but before removal is dropped.
            if (!isDisposed()) {
                observer.onNext(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread even when dispose is called
            // elsewhere.
            view.removeOnPageChangeListener(this);
        }
    }
}
