package com.microsoft.clarity.view;

import android.view.View;

import io.reactivex.Observable;

/**
 * View streams under the shrunk name the payment screens call; hands on to
 * {@code com.microsoft.clarity.dk.a}.
 */
public final class RxView {

    private RxView() {
    }

    /** One item per click on the view. */
    public static Observable<Object> a(View view) {
        return com.microsoft.clarity.dk.a.a(view);
    }
}
