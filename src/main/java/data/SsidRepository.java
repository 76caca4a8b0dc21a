package data;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;
import com.telmex.mitelmex.R;

/**
 * Repository of the modem's Wi-Fi name and password page (SSID): the page's address for the
 * signed-in session, which differs for home and business accounts.
 */
public class SsidRepository extends BaseRepository {

    public SsidRepository(Context context) {
        super(context);
    }

    /** The SSID page for the session ("business" sessions get their own page). */
    public String getSsidUrl() {
        String sessionId = getSessionId() == null ? "" : getSessionId();
        int page = "business".equals(getSessionKind())
                ? R.string.service_url_ssid_business : R.string.service_url_ssid_home;
        return resources.getString(page, sessionId);
    }
}
