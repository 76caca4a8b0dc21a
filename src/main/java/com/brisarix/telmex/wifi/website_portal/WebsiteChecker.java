/*
 * Runs one request off the main thread in doInBackground and passes the result to the consumer in
 * onPostExecute, which AsyncTask runs on the main thread. The args given to execute are ignored. A
 * WebResponse is built only after the whole body is read, so any IOException along the way yields
 * null.
 */
package com.brisarix.telmex.wifi.website_portal;

import android.os.AsyncTask;
import android.util.Log;

import com.brisarix.telmex.data.server.RestApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Probe for net access: fetches a fixed page without following redirects and
 * hands its HTML to the callback, or null if the request fails.
 */
public class WebsiteChecker extends AsyncTask<String, Void, WebResponse> {
    public  static final String TAG = WebsiteChecker.class.getSimpleName();
    /**
     * Applied separately to connecting and to each read, in milliseconds (20 s).
     */
    private static final int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 20000;
    private WebcallCallback consumer;

    public WebsiteChecker(WebcallCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    protected WebResponse doInBackground(String... args) {
        HttpURLConnection urlConnection = null;
        WebResponse webResponse = null;

        try {
            URL url = new URL(RestApi.backendUrl("http://portal-check.example"));
            urlConnection = (HttpURLConnection) url.openConnection();
            // A redirect is not chased. getInputStream throws for error statuses (400 and up),
            // which ends in a null result.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            urlConnection.setReadTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            urlConnection.setUseCaches(false);
            InputStream inputStream = urlConnection.getInputStream();
            urlConnection.getResponseCode();
            urlConnection.getHeaderField("Location");

            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            String inputLine;

            // available() only sizes the builder's starting capacity; the builder grows as lines
            // are appended.
            StringBuilder stringBuilder = new StringBuilder(inputStream.available());
            // readLine strips line endings, so each line is rejoined with '\n'; a CRLF body comes
            // back with '\n' only.
            while ((inputLine = in.readLine()) != null) {
                stringBuilder.append(inputLine).append('\n');
            }
            webResponse = new WebResponse();
            webResponse.setHtmlCode(stringBuilder.toString());
        } catch (IOException e) {
            // probably not connected
            Log.e(TAG, "WebCheckResponse - probably not connected: exception ", e);
        } finally {

            // Still null if building the URL or opening the connection threw.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return webResponse;
    }

  @Override
    protected void onPostExecute(WebResponse webResponse) {
        super.onPostExecute(webResponse);
        // webResponse is null here when doInBackground caught an IOException.
        consumer.onWebReponse(webResponse);
   }


}
