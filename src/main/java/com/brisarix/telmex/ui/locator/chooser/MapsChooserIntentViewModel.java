/*
 * Turns a chosen navigation app's package name into a view Intent that opens a route in that app.
 * Coordinates are stored first through setPosition. onIntentChoose re-emits the picked name to
 * subscribers of getIntentChooseSubject, who can pass it to getRouteUri. getRouteUri reads the
 * stored coordinates, so until setPosition runs every coordinate is 0.0.
 */
package com.brisarix.telmex.ui.locator.chooser;

import android.content.Intent;
import android.net.Uri;

import com.brisarix.telmex.ui.base.ViewModel;

import io.reactivex.subjects.PublishSubject;

public class MapsChooserIntentViewModel extends ViewModel {

    private static final String TAG = MapsChooserIntentViewModel.class.getSimpleName();

    /**
     * A PublishSubject delivers only to current subscribers, so a name passed to onIntentChoose
     * before anyone subscribes is dropped.
     */
    private PublishSubject<String> intentChooseSubject;

    private double locationLatitude;
    private double locationLongitude;

    private double mapLatitude;
    private double mapLongitude;

    public MapsChooserIntentViewModel() {
        this.intentChooseSubject = PublishSubject.create();
    }

    public void setPosition(double locationLatitude, double locationLongitude,
                            double mapLatitude, double mapLongitude) {
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.mapLatitude = mapLatitude;
        this.mapLongitude = mapLongitude;
    }

    public PublishSubject<String> getIntentChooseSubject() {
        return intentChooseSubject;
    }

    public void onIntentChoose(String intentName) {
        intentChooseSubject.onNext(intentName);
    }

    /**
     * The maps case sends both points as saddr and daddr. For example, start 19.4,-99.1 and end
     * 19.5,-99.2 give saddr=19.4,-99.1&daddr=19.5,-99.2. The com.waze case sends only the
     * destination, with navigate=yes. setPackage pins the Intent to the same package that picked
     * the URI.
     */
    public Intent getRouteUri(String packageName) {
        String uriBuilder = null;
        switch (packageName) {
            case "com.google.android.apps.maps":
                uriBuilder = "http://maps.google.com/maps?f=d&hl=en&saddr=" +
                        locationLatitude + "," + locationLongitude +
                        "&daddr=" + mapLatitude + "," + mapLongitude;
                break;
            case "com.waze":
                uriBuilder = "waze://?ll=" + mapLatitude + "," + mapLongitude + "&navigate=yes";
                break;
            default:
                break;
        }
        Intent routeIntent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(uriBuilder))
                .setPackage(packageName);
        return routeIntent;
    }
}
