/*
 * Stand-in for the push SDK core (not served): a watched location: its id, centre and dwell time.
 */
package com.ibm.mce.sdk.location;

public interface LocationApi {

    String getId();

    double getLatitude();

    double getLongitude();

    int getDwellTime();
}
