package com.microsoft.clarity.yd;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.model.maps.ZonesBean;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base view model (shortened name) of the newer screens that call the backend themselves: the
 * JSON media type of the request bodies ({@code a_4}) and the backend's calls ({@code b}).
 */
public abstract class d {

    /** The media type of the JSON bodies the view models post. */
    protected final MediaType a_4 = MediaType.parse("application/json; charset=utf-8");

    /** The backend, under the shortened names the view models call. */
    protected final Backend b = new Backend();

    /** The backend calls of these view models, on the app's base URL. */
    public static final class Backend {

        private final RestApi restApi = new RestApi(BuildConfig.URL_BASE);

        /** The stores and Wi-Fi zones around a point (telmex-zones/find). */
        public Observable<ZonesBean> K(RequestBody body) {
            return restApi.getTelmexZones(body);
        }
    }
}
