package com.microsoft.clarity.ek;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

/**
 * An editor (IME) action event (RxBinding's {@code TextViewEditorActionEvent}), handed out by
 * {@link h#c(TextView)}; {@link #a()} is the action id, e.g. {@code EditorInfo.IME_ACTION_DONE}.
 */
public final class m {

    private final TextViewEditorActionEvent event;

    m(TextViewEditorActionEvent event) {
        this.event = event;
    }

    /** The IME action id. */
    public int a() {
        return event.actionId();
    }

    @Override
    public String toString() {
        return event.toString();
    }
}
