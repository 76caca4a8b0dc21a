/*
 * Stand-in for the push SDK core (not served): a beacon to watch: its id, its uuid, major and
 * minor numbers, where it is and the dwell time.
 */
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.MceLocation;

public class IBeacon extends MceLocation {

    private final String uuid;
    private final int major;
    private final int minor;

    public IBeacon(String id, String uuid, int major, int minor, double latitude, double longitude, int dwellTime) {
        super(id, latitude, longitude, dwellTime);
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public String getProximityUUID() { return uuid; }

    /** A beacon is watched at its point: no radius. */
    public int getRadius() { return 0; }

    public int getMajor() { return major; }

    public int getMinor() { return minor; }
}
