package rxwidget;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * Text-view streams for the older screens: hands on to RxBinding's {@code RxTextView}.
 */
public final class RxTextViews {

    private RxTextViews() {
    }

    /** The text on subscribe and after every change. */
    public static InitialValueObservable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }
}
