package rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * View click streams for the older screens: hands on to RxBinding's {@code RxView}.
 */
public final class RxViews {

    private RxViews() {
    }

    /** One item per click. */
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}
