/*
 * Sends one POST on AsyncTask's background thread and returns an InternetResponse to the callback
 * on the main thread. The response object is never null, though its fields can be. args[0] is the
 * login address and args[1] the address to continue to. The reply body is scanned as text for the
 * two WISPr elements whatever its status.
 */
package com.brisarix.telmex.wifi.internet_request;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Asks a captive portal for Internet access: posts continue_url to the portal's login address and
 * reads the WISPr reply's MessageType and ResponseCode (both null when there is no answer).
 */
public class InternetRequestManager extends AsyncTask<String, Void, InternetRequestManager.InternetResponse> {
    public static final String TAG = InternetRequestManager.class.getSimpleName();
    private final InternetCallback consumer;

    public interface InternetCallback {
        void onInternetResponse(InternetResponse internetResponse);
    }

    /**
     * Each field stays null when the request fails or its element is absent.
     */
    public static class InternetResponse {
        public String messageType;
        public String responseCode;
    }

    public InternetRequestManager(InternetCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    protected InternetResponse doInBackground(String... args) {
        InternetResponse response = new InternetResponse();
        HttpURLConnection urlConnection = null;
        try {
            // continue_url is joined with & when the login address already has a query, e.g.
            // "/login?id=7" becomes "/login?id=7&continue_url=...", and with ? otherwise. The
            // value is form-encoded in UTF-8.
            URL url = new URL(args[0] + (args[0].contains("?") ? "&" : "?") + "continue_url=" + URLEncoder.encode(args[1], "UTF-8"));
            urlConnection = (HttpURLConnection) url.openConnection();
            // The parameter travels in the query string, and no request body is written.
            urlConnection.setRequestMethod("POST");
            urlConnection.setUseCaches(false);
            // From 400 up the body is on the error stream, which may be null. In that case the
            // body stays empty and both fields end up null.
            InputStream in = urlConnection.getResponseCode() < 400 ? urlConnection.getInputStream() : urlConnection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            response.messageType = tag(body.toString("UTF-8"), "MessageType");
            response.responseCode = tag(body.toString("UTF-8"), "ResponseCode");
        } catch (IOException e) {
            // The response is still returned after a failure, holding only the fields that were
            // set before it.
            Log.e(TAG, "InternetRequest - no answer: exception ", e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return response;
    }

    private static String tag(String xml, String name) {
        // A non-greedy group with the whitespace around it trimmed, e.g. "<ResponseCode> 50
        // </ResponseCode>" gives "50". Without DOTALL the value itself must sit on one line. Only
        // the first match counts, and the result is null when the element is absent.
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Override
    protected void onPostExecute(InternetResponse response) {
        consumer.onInternetResponse(response);
    }
}
