package com.brisarix.telmex.application;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import timber.log.Timber;

/**
 * The app's push set-up ({@link TelmexApp#pushNotifications}). The pushes come through the
 * marketing-cloud SDK (see salesforce/marketingcloud/MyFcmMessagingService); {@link #a()} is
 * called once the user has answered the notification permission prompt, whatever the answer: it
 * asks the SDK for its push module, which reads the permission when it starts, and tells whether
 * notifications may now be shown.
 */
public class PushNotifications {

    private final Context context;
    private volatile boolean notificationsEnabled;

    public PushNotifications(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts (or restarts) the push module with the permission the user has just given or refused. */
    public void a() {
        SFMCSdk.requestSdk(sdk -> sdk.mp(this::onPushModuleReady));
    }

    /** Whether the app may show notifications, as read when the push module last started. */
    public boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }

    private void onPushModuleReady(MarketingCloudSdk module) {
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        Timber.d("Push module ready; notifications enabled: %s", notificationsEnabled);
    }
}
