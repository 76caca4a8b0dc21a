/*
 * Runs one HTTP probe on AsyncTask's background thread and hands the outcome to the callback on
 * the main thread through onPostExecute. A null result stands both for direct access and for every
 * failure. A non-null result carries the page to open.
 */
package com.brisarix.telmex.wifi.captive_portal;

import android.os.AsyncTask;
import android.util.Log;

import com.brisarix.telmex.data.server.RestApi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Probes a connectivity-check address without following redirects. An empty 204 means direct
 * access (null to the callback); another 2xx/3xx answer is a captive portal, whose page is the
 * redirect's Location or else the probed address itself. No answer or an error status gives null.
 */
public class CaptivePortalChecker extends AsyncTask<String, Void, CaptivePortalChecker.CaptivePortalResponse> {
    public static final String TAG = CaptivePortalChecker.class.getSimpleName();
    /**
     * Applied to both the connect and the read, so a dead network can take up to 20 s for each
     * before the null result.
     */
    private static final int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 20000;
    private final CaptivePortalCallback consumer;

    public interface CaptivePortalCallback {
        void onCaptivePortalResponse(CaptivePortalResponse captivePortalResponse);
    }

    public static class CaptivePortalResponse {
        private final String urlToFollow;

        public CaptivePortalResponse(String urlToFollow) {
            this.urlToFollow = urlToFollow;
        }

        public String getUrlToFollow() {
            return urlToFollow;
        }
    }

    public CaptivePortalChecker(CaptivePortalCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    protected CaptivePortalResponse doInBackground(String... args) {
        HttpURLConnection urlConnection = null;
        try {
            // The probe address is RestApi.backendUrl applied to the first argument. A malformed
            // address throws an IOException and so also ends in null.
            URL url = new URL(RestApi.backendUrl(args[0]));
            urlConnection = (HttpURLConnection) url.openConnection();
            // Without this the redirect would be followed, and its status and Location would be
            // lost.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            urlConnection.setReadTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            // Asks for a fresh answer, so a cached one can't hide the portal.
            urlConnection.setUseCaches(false);
            int code = urlConnection.getResponseCode();
            // 204 means open access. Statuses below 200 or from 400 up are taken as no usable
            // answer.
            if (code == HttpURLConnection.HTTP_NO_CONTENT || code < 200 || code >= 400) {
                return null;
            }
            String location = urlConnection.getHeaderField("Location");
            // new URL(url, location) resolves a relative Location such as "/login" against the
            // probe's host. With no Location, e.g. a 200 page served in place, the probe address
            // itself is the portal page.
            return new CaptivePortalResponse(location == null ? url.toString() : new URL(url, location).toString());
        } catch (IOException e) {
            Log.e(TAG, "CaptivePortalCheck - probably not connected: exception ", e);
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(CaptivePortalResponse response) {
        // Runs on the main thread, and the consumer must handle a null response.
        consumer.onCaptivePortalResponse(response);
    }
}
