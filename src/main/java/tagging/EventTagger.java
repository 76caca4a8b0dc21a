package tagging;

import android.content.Context;

import com.brisarix.telmex.utils.GaValues;
import com.microsoft.clarity.analytics.Analytics;

/**
 * Sends a tagged event through {@link Analytics} with the caller's context: the screen it was
 * raised on, the category, and the button (sent as the label of a button press).
 */
public class EventTagger {

    private final Analytics analytics;

    public EventTagger(Context context) {
        analytics = new Analytics(context);
    }

    public void sendTag(String screenName, String category, String action) {
        analytics.sendEvent(category, action, GaValues.ACTION_BUTTON_PRESS, screenName);
    }
}
