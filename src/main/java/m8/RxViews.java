package m8;

import android.view.View;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * View event streams for the older screens: hands on to RxBinding's {@code RxView}.
 */
public final class RxViews {

    private RxViews() {
    }

    /** One item per click. */
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }

    /** The focus state on subscribe and after every change. */
    public static InitialValueObservable<Boolean> focusChanges(View view) {
        return RxView.focusChanges(view);
    }
}
