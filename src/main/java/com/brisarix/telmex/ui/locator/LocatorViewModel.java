/*
 * Holds the locator's state and routes events between the fragment and the zone request: the
 * user's location, the selected pin, and a marker-id-to-pin map. The fragment pushes events in
 * through publishLocation, registerPin, selectPin, checkCameraAtUser and queryNavigationApps, and
 * it listens on PublishSubjects. PublishSubjects do not replay, so only subscribers already
 * attached see each value. Navigation reads userLocation and selectedPin, so publishLocation and
 * selectPin must run before queryNavigationApps or buildNavigationIntent.
 */
package com.brisarix.telmex.ui.locator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.brisarix.telmex.model.maps.MapPin;
import com.brisarix.telmex.model.maps.ZonesBean;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import io.reactivex.Observable;
import com.microsoft.clarity.yd.d;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.subjects.PublishSubject;

public class LocatorViewModel extends d {

    /**
     * The radii and limits are sent unchanged in every fetchZones body.
     */
    private final int storeRadius = 10;
    private final int wifiRadius = 3;

    private final int storeLimit = -1;
    private final int wifiLimit = -1;

    private Location userLocation;
    private MapPin.MapInfo selectedPin;

    /**
     * Filled by registerPin and read by selectPin. map.clear in the fragment does not remove
     * entries.
     */
    private HashMap<String, MapPin> pinsById = new HashMap<>();

    private PublishSubject<Boolean> cameraAtUserSubject = PublishSubject.create();
    private PublishSubject<Location> locationSubject = PublishSubject.create();
    private PublishSubject<MapPin.MapInfo> mapInfoSubject = PublishSubject.create();
    private PublishSubject<String> packageSubject = PublishSubject.create();
    private PublishSubject<String> emptySubject = PublishSubject.create();
    private PublishSubject<NavigationRequest> navigationOptionsSubject = PublishSubject.create();

    /**
     * CEILING rounds to six decimals toward positive infinity. For example, 19.4326071 becomes
     * 19.432608 and -99.1332081 becomes -99.133208. Locale.US keeps '.' as the separator so
     * Double.valueOf can parse the text.
     */
    private double roundCoordinate(double coordinate) {
        DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.CEILING);
        return Double.valueOf(df.format(coordinate));
    }

    private MapPin findPin(String pinId) {
        return pinsById.get(pinId);
    }

    /**
     * Matches exactly three package names.
     */
    private static boolean isMapsApp(ResolveInfo resolveInfo) throws Exception {
        return resolveInfo.activityInfo.packageName.equals("com.waze") ||
                resolveInfo.activityInfo.packageName.equals("com.google.android.apps.maps") ||
                resolveInfo.activityInfo.packageName.equals("com.huawei.maps.app");
    }

    public void registerPin(String mapId, MapPin pin) {
        pinsById.put(mapId, pin);
    }

    public void queryNavigationApps(PackageManager packageManager, Intent intent) {
        List<ResolveInfo> returnedApps = new ArrayList<>();
        // fromIterable emits synchronously here, so returnedApps is complete before the size
        // checks. No match emits on the empty stream, one match emits its package name, and more
        // than one emits a NavigationRequest.
        Observable.fromIterable(packageManager.queryIntentActivities(intent, 0))
                .filter(LocatorViewModel::isMapsApp)
                .subscribe(returnedApps::add);
        if (!returnedApps.isEmpty()) {
            if (returnedApps.size() > 1) {
                navigationOptionsSubject.onNext(
                        new NavigationRequest(
                                userLocation.getLatitude(),
                                userLocation.getLongitude(),
                                selectedPin.getLatitude(),
                                selectedPin.getLongitude(),
                                returnedApps
                        )
                );
            } else {
                ResolveInfo resolveInfo = returnedApps.get(0);
                packageSubject.onNext(resolveInfo.activityInfo.packageName);
            }
        } else {
            emptySubject.onNext("empty");
        }
    }

    public PublishSubject<String> getEmptyStream() {
        return emptySubject;
    }

    public PublishSubject<String> getPackageStream() {
        return packageSubject;
    }

    public PublishSubject<NavigationRequest> getOptionsStream() {
        return navigationOptionsSubject;
    }

    public PublishSubject<Location> getLocationStream() {
        return locationSubject;
    }

    public PublishSubject<MapPin.MapInfo> getMapInfoStream() {
        return mapInfoSubject;
    }

    /**
     * Each supported package gets its own URI. The waze form carries only the destination.
     * setPackage restricts the intent to the chosen app.
     */
    public Intent buildNavigationIntent(String packageName) {
        String url = null;
        switch (packageName) {
            case "com.google.android.apps.maps":
                url = "http://maps.google.com/maps?"
                        + "f=d&hl=en"
                        + "&saddr="
                        + userLocation.getLatitude() + "," + userLocation.getLongitude()
                        + "&daddr="
                        + selectedPin.getLatitude() + "," + selectedPin.getLongitude();
                break;
            case "com.huawei.maps.app":
                url = "https://www.petalmaps.com/navigate/?"
                        + "saddr="
                        + userLocation.getLatitude() + "," + userLocation.getLongitude()
                        + "&daddr="
                        + selectedPin.getLatitude() + "," + selectedPin.getLongitude()
                        + "&type=drive";
                break;
            case "com.waze":
                url = "waze://" +
                        "?ll="
                        + selectedPin.getLatitude() + "," + selectedPin.getLongitude()
                        + "&navigate=yes";
                break;
        }
        return new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url)).setPackage(packageName);
    }

    /**
     * The body holds the coordinates plus the fixed radii and limits. subscribeOn starts each
     * subscription on a new thread, and the fragment switches back to the main thread.
     */
    public Observable<ZonesBean> fetchZones(double lat, double lng) {
        JsonObject jsonRow = new JsonObject();
        jsonRow.addProperty("lat", lat);
        jsonRow.addProperty("lng", lng);
        jsonRow.addProperty("radio_store", storeRadius);
        jsonRow.addProperty("radio_wifi", wifiRadius);
        jsonRow.addProperty("limit_store", storeLimit);
        jsonRow.addProperty("limit_wifi", wifiLimit);
        Timber.i("getTelmexZones: " + jsonRow);
        RequestBody body = RequestBody.create(a_4, jsonRow.toString());
        return b.K(body).subscribeOn(Schedulers.newThread());
    }

    public Observable<Boolean> isGuestSession() {
        // Emits the current value once and completes, so later changes are not seen.
        return Observable.just(MainPresenter.isCompactMode());
    }

    public PublishSubject<Boolean> getCameraAtUserStream() {
        return cameraAtUserSubject;
    }

    public boolean isGpsEnabled(Context context) {
        // Only the GPS provider is checked; network location does not count.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Emits false when both rounded coordinates match and true otherwise. For example, user
     * 19.4326071 and camera 19.4326075 both round to 19.432608, so they count as equal.
     */
    public void checkCameraAtUser(Location userLocation, CameraPosition position) {
        LatLng user = new LatLng(
                userLocation.getLatitude(),
                userLocation.getLongitude()
        );
        LatLng center = position.target;
        if (
                roundCoordinate(user.latitude) == roundCoordinate(center.latitude) &&
                        roundCoordinate(user.longitude) == roundCoordinate(center.longitude)
        ) {
            cameraAtUserSubject.onNext(false);
        } else {
            cameraAtUserSubject.onNext(true);
        }
    }

    public void selectPin(String mapId) {
        MapPin selected = findPin(mapId);
        // The selected info is kept for the navigation URI and the route request.
        selectedPin = selected.getMapInfo();
        mapInfoSubject.onNext(selectedPin);
    }

    public void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public void publishLocation(Location lastLocation) {
        // Stored before emitting, so navigation built after the zone load sees this location.
        this.userLocation = lastLocation;
        locationSubject.onNext(lastLocation);
    }

    public List<MapPin> toPins(ZonesBean zones) {
        // Wi-Fi zones come first and stores after them, and markers are added in this order.
        List<MapPin> result = new ArrayList<>();
        result.addAll(zones.getWifiZones());
        result.addAll(zones.getStores());
        return result;
    }

    /**
     * Carries the origin, the destination and the matched maps apps to the host's
     * onLocatorItemSelected.
     */
    public static class NavigationRequest {

        public final double originLat;
        public final double originLng;
        public final double destLat;
        public final double destLng;
        public final List<ResolveInfo> resolvedApps;

        public NavigationRequest(
                double originLat,
                double originLng,
                double destLat,
                double destLng,
                List<ResolveInfo> resolvedApps) {
            this.originLat = originLat;
            this.originLng = originLng;
            this.destLat = destLat;
            this.destLng = destLng;
            this.resolvedApps = resolvedApps;
        }

    }

    /**
     * A route request under the name the maps chooser's callback (IMapsChooserCallback) takes it
     * by: the user's and the destination's coordinates with the available maps apps.
     */
    public static class MapChooserInfo extends NavigationRequest {

        public MapChooserInfo(
                double originLat,
                double originLng,
                double destLat,
                double destLng,
                List<ResolveInfo> resolvedApps) {
            super(originLat, originLng, destLat, destLng, resolvedApps);
        }
    }
}
