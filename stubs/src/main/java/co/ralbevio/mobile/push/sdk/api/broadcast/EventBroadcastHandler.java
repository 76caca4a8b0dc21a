/*
 * Stand-in for the push SDK (not served): the kinds of location and of location event that the
 * SDK broadcasts.
 */
package co.ralbevio.mobile.push.sdk.api.broadcast;

public interface EventBroadcastHandler {

    enum LocationType { geofence, ibeacon }

    enum LocationEventType { enter, exit, dwell }
}
