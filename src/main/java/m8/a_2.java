package m8;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.microsoft.clarity.ek.InitialValueObservable;

import io.reactivex.Observable;

/**
 * View event streams (RxBinding's {@code RxView}) under the shrunk names the older screens call;
 * the same helper as {@code com.microsoft.clarity.dk.a}.
 */
public final class a_2 {

    private a_2() {
    }

    /** One item per click. */
    public static Observable<Object> a(View view) {
        return RxView.clicks(view);
    }

    /** The focus state on subscribe and after every change; {@code c()} drops the first. */
    public static InitialValueObservable<Boolean> b(View view) {
        return InitialValueObservable.of(RxView.focusChanges(view));
    }
}
