/*
 * Stand-in for the push SDK (not served): a location that the SDK watches (a geofence or a
 * beacon), by its id.
 */
package co.ralbevio.mobile.push.sdk.location;

public class MceLocation {

    private final String id;

    public MceLocation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
