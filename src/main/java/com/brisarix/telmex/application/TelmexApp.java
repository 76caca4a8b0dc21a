package com.brisarix.telmex.application;


import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.brisarix.telmex.pushnotification.MyCustomAction;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.tl.uic.app.UICApplication;

import timber.log.Timber;

/**
 * The application, a UI-capture one (UICApplication starts the capture client): opens the shared
 * preferences that the old view models read statically, plants the log tree, registers the push
 * action that opens a notification's section ("openSection") and hands out the analytics tracker.
 * It also resolves string resources for the view models that take an {@link IResourceProvider}.
 */
public class TelmexApp extends UICApplication implements IResourceProvider, Configuration.Provider,
        dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** The application's Hilt component (the Hilt screens' entry). */
    private final TelmexApp_HiltComponents.SingletonC component = new TelmexApp_HiltComponents.SingletonC(this);

    @Override
    public Object generatedComponent() {
        return component;
    }

    /** WorkManager starts on its first use (the Microsoft 365 order-status worker), with its default settings. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static SharedPreferencesManager sharedPreferencesManager;

    /** The push set-up; the login screen starts it once notifications are allowed or refused. */
    public static PushNotifications pushNotifications;

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferencesManager = new SharedPreferencesManager(this);
        pushNotifications = new PushNotifications(this);
        MceNotificationActionRegistry.registerNotificationAction(this, "openSection", new MyCustomAction());
        Timber.plant(BuildConfig.DEBUG ? new Timber.DebugTree() : new ReleaseTree());
    }

    /** One tracker for the whole app, created on first use. */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(BuildConfig.APPLICATION_ID);
        }
        return tracker;
    }
}
