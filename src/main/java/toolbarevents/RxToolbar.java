package toolbarevents;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

/**
 * Toolbar streams for the older screens; hands on to {@code com.microsoft.clarity.ck.a}, the
 * androidx Toolbar helper.
 */
public final class RxToolbar {

    private RxToolbar() {
    }

    /** One item per click on the navigation (back) icon. */
    public static Observable<Object> navigationClicks(Toolbar view) {
        return com.microsoft.clarity.ck.a.b(view);
    }
}
