package n8;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/**
 * Text-view event streams for the older screens: hands on to RxBinding's {@code RxTextView}.
 */
public final class RxTextViews {

    private RxTextViews() {
    }

    /** Editor (IME) actions, each with its action id and view. */
    public static Observable<TextEvent> editorActions(TextView view) {
        return RxTextView.editorActionEvents(view).map(TextEvent::new);
    }

    /** The text on subscribe and after every change. */
    public static InitialValueObservable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }
}
