/*
 * Puts the phone at a fixed GPS point and checks that the locator's map shows the places near it
 * and leaves out distant ones. It then checks that returning to the screen reloads them without
 * duplicating pins.
 */
package com.brisarix.telmex.ui.locator;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The locator: the stores and WiFi zones near where the phone is, on the map. */
@RunWith(RobolectricTestRunner.class)
public class LocatorJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void listsTheZonesNearThePhoneAndNotAFarOne() throws Exception {
        // The location, the enabled provider and the permission are all set before the activity is
        // built, because setup runs the screen's create, start and resume before the test can act.
        Location zocalo = new Location(LocationManager.GPS_PROVIDER);
        zocalo.setLatitude(19.4326);
        zocalo.setLongitude(-99.1332);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, zocalo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        LocatorActivity locator = Robolectric.buildActivity(LocatorActivity.class).setup().get();
        View map = locator.findViewById(R.id.map);
        // Waits for one known name before checking the rest.
        await(locator, () -> findText(map, "Tienda Telmex Centro") != null);
        assertNotNull(findText(map, "Tienda Telmex Centro"));
        assertNotNull(findText(map, "Zona WiFi Alameda Central"));
        // Places in other cities must not appear.
        assertNull(findText(map, "Tienda Telmex Guadalajara Centro"));
        assertNull(findText(map, "Zona WiFi Macroplaza"));

        returnTo(locator); // covered by another screen, then back: the zones load again
        // Runs a fixed 30 rounds of await, so the reload has room to finish before the pins are
        // counted.
        for (int settle = 0; settle < 30; settle++) {
            await(locator, () -> true);
        }
        int centro = 0;
        // Counts only the map's direct TextView children with exactly that name; one pin from the
        // first load plus one from the reload would give 2.
        for (int i = 0; i < ((ViewGroup) map).getChildCount(); i++) {
            View pin = ((ViewGroup) map).getChildAt(i);
            if (pin instanceof TextView && "Tienda Telmex Centro".contentEquals(((TextView) pin).getText())) {
                centro++;
            }
        }
        assertEquals("each pin shows once", 1, centro);
    }
}
