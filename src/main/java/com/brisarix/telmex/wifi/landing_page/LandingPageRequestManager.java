/*
 * Downloads the page on AsyncTask's background thread, keeps the raw HTML, and extracts the two
 * values with regular expressions before handing them to the callback on the main thread. Whenever
 * a response exists, both extracted values are set: the login address falls back to the page
 * address, and continue_url to the empty string. In order, these two values match the two
 * arguments that InternetRequestManager posts.
 */
package com.brisarix.telmex.wifi.landing_page;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Fetches a captive portal's landing page and reads from it the WISPr login address (LoginURL,
 * taken relative to the page) and the form's continue_url field. Null when the page can't be had.
 */
public class LandingPageRequestManager extends AsyncTask<String, Void, LandingPageRequestManager.LandingPageResponse> {
    public static final String TAG = LandingPageRequestManager.class.getSimpleName();
    /**
     * DOTALL lets the address span lines, and the \s* around the group trims the surrounding
     * whitespace and newlines.
     */
    private static final Pattern LOGIN_URL = Pattern.compile("<LoginURL>\\s*(.*?)\\s*</LoginURL>", Pattern.DOTALL);
    /**
     * Matches only when name comes before value, both in double quotes and separated by
     * whitespace. The value is taken as written, with HTML entities left as they are.
     */
    private static final Pattern CONTINUE_URL = Pattern.compile("name=\"continue_url\"\\s+value=\"([^\"]*)\"");
    private final LandingPageCallback consumer;

    public interface LandingPageCallback {
        void onLandingPageResponse(LandingPageResponse landingPageResponse);
    }

    public static class LandingPageResponse {
        private final String htmlCode;
        private final String urlForInternetRequest;
        private final String continueUrl;

        public LandingPageResponse(String htmlCode, String urlForInternetRequest, String continueUrl) {
            this.htmlCode = htmlCode;
            this.urlForInternetRequest = urlForInternetRequest;
            this.continueUrl = continueUrl;
        }

        public String getHtmlCode() {
            return htmlCode;
        }

        public String getUrlForInternetRequest() {
            return urlForInternetRequest;
        }

        public String getContinueUrl() {
            return continueUrl;
        }
    }

    public LandingPageRequestManager(LandingPageCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    protected LandingPageResponse doInBackground(String... args) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(args[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setUseCaches(false);
            StringBuilder html = new StringBuilder();
            // An error status makes getInputStream throw, so such a page ends in null rather than
            // in its error text. The reader uses the platform's default charset.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    // readLine drops line ends, so '\n' is added back and LOGIN_URL can still find
                    // a value split over lines.
                    html.append(line).append('\n');
                }
            }
            Matcher login = LOGIN_URL.matcher(html);
            Matcher next = CONTINUE_URL.matcher(html);
            return new LandingPageResponse(html.toString(),
                    login.find() ? new URL(url, login.group(1)).toString() : url.toString(),
                    next.find() ? next.group(1) : "");
        } catch (IOException e) {
            Log.e(TAG, "LandingPage - not reached: exception ", e);
            // The callback gets null here and must handle it.
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(LandingPageResponse response) {
        consumer.onLandingPageResponse(response);
    }
}
