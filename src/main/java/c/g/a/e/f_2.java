package c.g.a.e;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.microsoft.clarity.ek.InitialValueObservable;

/**
 * Compound-button streams (RxBinding's {@code RxCompoundButton}) under the shrunk name an older
 * screen calls; the same helper as {@code com.microsoft.clarity.ek.f}.
 */
public final class f_2 {

    private f_2() {
    }

    /** The checked state on subscribe and after every change; {@code b()} drops the first. */
    public static InitialValueObservable<Boolean> a(CompoundButton view) {
        return InitialValueObservable.of(RxCompoundButton.checkedChanges(view));
    }
}
