/*
 * Stand-in for RxBinding's appcompat module (rxbinding-appcompat-v7), whose RxToolbar takes the
 * support-library Toolbar; the app's Toolbar is the androidx one, as the Jetifier would map it.
 * Only the stream the app uses; it hands on to the app's androidx Toolbar helper
 * (com.microsoft.clarity.ck.a).
 */
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

public final class RxToolbar {

    private RxToolbar() {
    }

    /** One item per click on the navigation (back) icon. */
    public static Observable<Object> navigationClicks(Toolbar view) {
        return com.microsoft.clarity.ck.a.b(view);
    }
}
