/*
 * Called from onPostExecute with the fetched page, or null after failure.
 */
package com.brisarix.telmex.wifi.website_portal;

public interface WebcallCallback {

        public void onWebReponse(WebResponse webResponse);

}
