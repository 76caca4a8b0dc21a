package com.microsoft.clarity.widget;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

/**
 * Toolbar streams under the shrunk name the payment screens call; hands on to
 * {@code com.microsoft.clarity.ck.a}, the androidx Toolbar helper.
 */
public final class RxToolbar {

    private RxToolbar() {
    }

    /** One item per click on the navigation (back) icon. */
    public static Observable<Object> b(Toolbar view) {
        return com.microsoft.clarity.ck.a.b(view);
    }
}
