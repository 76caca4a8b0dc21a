/*
 * Hands push-related system intents straight to the app's handlers and follows what they cause.
 * The three cases are a marketing push that lands in the inbox and opens its section, an
 * opened-notification action that routes by login state, and a geofence entry written to a local
 * queue. Handlers are invoked directly rather than through system delivery. Results are observed
 * through Robolectric shadows or by reading the SQLite queue file that the location code writes.
 */
package com.brisarix.telmex.pushnotification;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.Parcelable;
import android.content.Intent;
import android.view.View;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.salesforce.marketingcloud.MyFcmMessagingService;
import com.brisarix.telmex.ui.inbox.InboxActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.ondemand.events.OnDemandConsultEventsActivity;
import com.google.android.gms.location.Geofence;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.location.GeofenceIntentService;
import com.ibm.mce.sdk.location.LocationPreferences;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes as the system hands them to the app's handlers, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aMarketingPushShowsInTheInboxAndOpensItsSection() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // The intent is built as the system's receive intent, with the extras a marketing message
        // carries. The title is the text the inbox later shows, and sectionID picks the screen the
        // row opens.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("_sid", "SFMC")
                .putExtra("_r", "req-ibd-1").putExtra("title", "Tus eventos de velocidad").putExtra("sectionID", "ibd");
        // handleIntent is called directly on a created service, which bypasses delivery by the
        // system.
        Robolectric.buildService(MyFcmMessagingService.class, push).create().get().handleIntent(push);

        main.openInbox();
        InboxActivity inbox = next(main, InboxActivity.class);
        // The inbox fills asynchronously, so the test waits until the title appears somewhere in
        // the view tree.
        await(inbox, () -> findText(inbox.getWindow().getDecorView(), "Tus eventos de velocidad") != null);
        View row = findText(inbox.getWindow().getDecorView(), "Tus eventos de velocidad");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        MainActivity opened = next(inbox, MainActivity.class);
        // Opening the row starts the main screen again, and that screen moves on to the
        // consult-events screen for the "ibd" section.
        next(opened, OnDemandConsultEventsActivity.class);
    }

    @Test
    public void anOpenedNotificationOpensItsSectionOnlyForASignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // value holds the section id as a JSON string, in the form the notification action
        // delivers it.
        Intent opened = new Intent().putExtra("type", "openSection").putExtra("value", "{\"sectionID\":\"ibd\"}");
        new MceNotificationActionRegistry.Receiver().onReceive(app, opened);
        // With no signed-in user, the receiver sends the user to the login screen instead of the
        // section.
        assertEquals(LogInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = logIn("5512345678", "Telmex2024");
        await(main, () -> true);
        new MceNotificationActionRegistry.Receiver().onReceive(app, opened);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Once signed in, the receiver passes the section id "ibd" to the main screen upper-cased
        // as PUSH_TAG and sets IS_FROM_PUSH.
        assertEquals("IBD", started.getStringExtra("PUSH_TAG"));
        assertTrue(started.getBooleanExtra("IS_FROM_PUSH", false));
    }

    @Test
    public void aGeofenceEntryIsQueuedWhileThePushServerCannotBeReached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Locations are switched on in the location preferences before the event is delivered.
        LocationPreferences.setEnableLocations(app, true);
        Geofence fence = new Geofence.Builder().setRequestId("cat-insurgentes").setCircularRegion(19.43, -99.16, 150)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // The Geofence is written to a Parcel and marshalled to bytes, the form in which the
        // location intent carries its geofence list.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        // marshall has already returned the bytes, so the parcel can go back to its pool.
        parcel.recycle();
        Intent event = new Intent(app, GeofenceIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        Robolectric.buildService(GeofenceIntentService.class, event).create().startCommand(0, 1);

        String[] queued = new String[1];
        // Polls every 100 ms for up to 20 seconds until the queue database holds a row.
        long end = System.currentTimeMillis() + 20000;
        while (queued[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            java.io.File file = app.getDatabasePath("mce_queues_LocationEventsQueue.db");
            if (file.exists()) {
                // The file can exist while its table is still being created. The resulting
                // SQLiteException counts as nothing queued, and the loop tries again.
                try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor rows = db.rawQuery("select extra from LocationEventsQueue", null)) {
                    // Only the extra column of the first row is read.
                    queued[0] = rows.moveToFirst() ? rows.getString(0) : null;
                } catch (SQLiteException stillBeingMade) {
                    queued[0] = null;
                }
            }
        }
        assertNotNull("no location event was queued", queued[0]);
        // The queued extra is JSON that names the fence id, the kind of location and the
        // transition.
        JSONObject extras = new JSONObject(queued[0]);
        assertEquals("cat-insurgentes", extras.getString("locationId"));
        assertEquals("geofence", extras.getString("locationType"));
        assertEquals("enter", extras.getString("name"));
    }
}
