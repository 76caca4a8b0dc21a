package n8;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.microsoft.clarity.ek.InitialValueObservable;

/**
 * Text-view streams (RxBinding's {@code RxTextView}) under the shrunk name the older screens
 * call; the same helper as {@code com.microsoft.clarity.ek.h}.
 */
public final class h_2 {

    private h_2() {
    }

    /** The text on subscribe and after every change; {@code c()} drops the first. */
    public static InitialValueObservable<CharSequence> e(TextView view) {
        return InitialValueObservable.of(RxTextView.textChanges(view));
    }
}
