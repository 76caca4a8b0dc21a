package com.microsoft.clarity.ek;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

/**
 * Compound-button (check box, switch) event streams: RxBinding's {@code RxCompoundButton}.
 */
public final class f {

    private f() {
    }

    /** The checked state on subscribe and after every change; {@code b()} drops the first. */
    public static InitialValueObservable<Boolean> a(CompoundButton view) {
        return InitialValueObservable.of(RxCompoundButton.checkedChanges(view));
    }
}
