/*
 * Stand-in for the push SDK core (not served): the queue of location events waiting to be sent,
 * in the table LocationEventsTasksTable makes.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;

import com.ibm.mce.sdk.queue.QueueManger;

public class LocationEventsQueueManger extends QueueManger {

    public LocationEventsQueueManger(Context context) {
        super(context, LocationEventsTasksTable.TABLE_NAME, new LocationEventsTasksTable());
    }
}
