package com.microsoft.clarity.ek;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/**
 * Text-view event streams (RxBinding's {@code RxTextView}): each method hands on to the library
 * and, where the screens read an event, wraps it in the short-named event type they use.
 */
public final class h {

    private h() {
    }

    /** After-text-change events (emits the current state on subscribe). */
    public static Observable<i> a(TextView view) {
        return RxTextView.afterTextChangeEvents(view).map(i::new);
    }

    /** Before-text-change events; {@link k#e()} is the text before the change. */
    public static Observable<k> b(TextView view) {
        return RxTextView.beforeTextChangeEvents(view).map(k::new);
    }

    /** Editor (IME) action events; {@link m#a()} is the action id. */
    public static Observable<m> c(TextView view) {
        return RxTextView.editorActionEvents(view).map(m::new);
    }
}
