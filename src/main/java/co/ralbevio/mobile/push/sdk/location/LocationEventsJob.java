/*
 * Job-based entry point for the same location events queue as LocationEventsIntentService. It
 * supplies that class's listener, a LocationEventsQueueManger and a back-off with the same minute
 * delays. It hands queue triggers to LocationEventsIntentService.sendEvents, so stored events and
 * LOCK_OBJ are shared between both entry points.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.util.Map;

public class LocationEventsJob extends QueueJob implements SdkTags {
    private static final String TAG = "@Location.@IntentService.@Events";

    @Override
    protected BackOff getBackoff(Context context) {
        return new GeofenceUbBackOff(context);
    }

    @Override
    protected QueueAlarmListener getListener() {
        return new LocationEventsIntentService();
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new LocationEventsQueueManger(context);
    }

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extraData) {
        Logger.v(TAG, "onQueueTrigger was called", "Loc", "Evt", "Task");
        SdkState state = MceSdk.getRegistrationClient().getSdkState(context);
        // The registration check is repeated here as well as in the listener's own onQueueTrigger,
        // because this path calls the static sendEvents directly.
        if (!SdkState.REGISTERED.equals(state)) {
            Logger.d(TAG, "Location events onQueueTrigger was aborted - sdk state is not registered", "Loc", "Evt", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }
        return LocationEventsIntentService.sendEvents(context, extraData);
    }

    //
    // GeofenceUbBackOff
    //
    private class GeofenceUbBackOff extends BackOff {
        private static final String CLASS_NAME = "GeofenceUbBackOff";

        GeofenceUbBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Same seven delays, totalling 40 minutes, as the back-off in
            // LocationEventsIntentService.
            long[] timesMin = {1L, 1L, 1L, 2L, 5L, 10L, 20L}; // 1 + 1 + 1 + 2 + 5 + 10 + 20 = 40min
            return timesMin;
        }

        @Override
        public String getClassName() {
            return CLASS_NAME;
        }
    }
}
