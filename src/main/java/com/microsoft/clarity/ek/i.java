package com.microsoft.clarity.ek;

import android.text.Editable;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

/**
 * An after-text-change event (RxBinding's {@code TextViewAfterTextChangeEvent}), handed out by
 * {@link h#a(TextView)}.
 */
public final class i {

    private final TextViewAfterTextChangeEvent event;

    i(TextViewAfterTextChangeEvent event) {
        this.event = event;
    }

    public TextView view() {
        return event.view();
    }

    public Editable editable() {
        return event.editable();
    }

    @Override
    public String toString() {
        return event.toString();
    }
}
