/*
 * Handles incoming push broadcasts by writing one debug log line with the message type reported by
 * GoogleCloudMessaging and the sender read from the intent's "from" extra.
 */
package com.brisarix.telmex.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import androidx.legacy.content.WakefulBroadcastReceiver;

public class SampleGcmBroadcastReceiver extends  WakefulBroadcastReceiver {

    public static final String TAG = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent==null)
            return;

        String from = null;
        // Without extras the sender stays null and is logged as "null".
        if(intent.getExtras()!=null)
            from=intent.getExtras().getString("from");

        Log.d("SampleGCM", "Sample GCM onHandleEvent: message type: "
                + GoogleCloudMessaging.getInstance(context).getMessageType(intent) + " from " + from);
    }
}
