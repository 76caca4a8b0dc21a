package n8;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

/**
 * An editor (IME) action on a text view (RxBinding's {@code TextViewEditorActionEvent}), as
 * {@link RxTextViews#editorActions(TextView)} hands it out.
 */
public final class TextEvent {

    private final TextViewEditorActionEvent event;

    TextEvent(TextViewEditorActionEvent event) {
        this.event = event;
    }

    /** The IME action id, e.g. {@code EditorInfo.IME_ACTION_GO}. */
    public int getAction() {
        return event.actionId();
    }

    /** The text view the action came from. */
    public TextView getView() {
        return event.view();
    }
}
