package com.microsoft.clarity.ek;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewBeforeTextChangeEvent;

/**
 * A before-text-change event (RxBinding's {@code TextViewBeforeTextChangeEvent}), handed out by
 * {@link h#b(TextView)}; {@link #e()} is the text as it was before the change.
 */
public final class k {

    private final TextViewBeforeTextChangeEvent event;

    k(TextViewBeforeTextChangeEvent event) {
        this.event = event;
    }

    /** The text before the change. */
    public CharSequence e() {
        return event.text();
    }

    @Override
    public String toString() {
        return event.toString();
    }
}
