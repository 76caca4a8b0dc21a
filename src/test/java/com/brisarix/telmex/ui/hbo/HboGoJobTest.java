/*
 * Drives the add-on purchase for one logged-in line across three screens, and checks the active
 * screen for another line, using the Backend rule's store as the record of what was hired. The
 * hire test moves from offer to confirmation to success through next, then reads the store. The
 * active test reads the store before any screen opens.
 */
package com.brisarix.telmex.ui.hbo;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.google.gson.JsonArray;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HBO GO: offer, confirmation and success for a line without it; the active screen for one that has it. */
@RunWith(RobolectricTestRunner.class)
public class HboGoJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns the line's "claro" array from the store's "services" data. Tests only check its JSON
     * text for "HBO", so element order and shape don't matter.
     */
    private JsonArray claro(String line) {
        return backend.store().data("services").getAsJsonObject("lines").getAsJsonObject(line).getAsJsonArray("claro");
    }

    @Test
    public void hiresHboGoFromItsOfferToTheSuccessScreen() throws Exception {
        logIn("3312345678", "Modem#55");
        HboGoActivity offer = Robolectric.buildActivity(HboGoActivity.class).setup().get();
        offer.findViewById(R.id.b_hbo_go_hire).performClick();
        HboGoConfirmationActivity confirm = next(offer, HboGoConfirmationActivity.class);
        assertEquals("3312345678", ((TextView) confirm.findViewById(R.id.tv_hbo_go_phone)).getText().toString());
        confirm.findViewById(R.id.b_hbo_go_hire).performClick();
        HboGoSuccessActivity success = next(confirm, HboGoSuccessActivity.class);
        assertEquals("jorge.perez@correo.example", ((TextView) success.findViewById(R.id.tv_hbo_go_email)).getText().toString());
        assertTrue(claro("3312345678").toString().contains("HBO"));

    }

    @Test
    public void showsTheActiveScreenForALineThatHasIt() throws Exception {
        logIn("5512345678", "Telmex2024");
        // Checked before any screen opens, so this line must already have the add-on in the seed
        // data.
        assertTrue(claro("5512345678").toString().contains("HBO"));
        HboGoActiveActivity active = Robolectric.buildActivity(HboGoActiveActivity.class).setup().get();
        active.findViewById(R.id.b_go_hbo).performClick();
        // Called with an already-true condition after the click and before the next started intent
        // is read; that intent's data must equal the add-on's service URL string.
        await(active, () -> true);
        assertEquals(active.getString(R.string.service_url_hbo_go),
                org.robolectric.Shadows.shadowOf(active).getNextStartedActivity().getDataString());
    }
}
