/*
 * Checks that an account flagged with activation "C" is sent from TAE to the result screen, which
 * shows the activation title and the contact text and closes on accept. The flag is written to the
 * store before logIn, so the account data the app reads already carries it.
 */
package com.brisarix.telmex.ui.emergentresponse;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen, opened from TAE for an account whose services are not active yet (activation "C"). */
@RunWith(RobolectricTestRunner.class)
public class EmergentResponseJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void tae_ofAnAccountNotActiveYet_showsTheCallUsResult() throws Exception {
        backend.store().account("5512345678").addProperty("activation", "C");
        MainActivity main = logIn("5512345678", "Telmex2024");
        main.openTae();
        TaeActivity tae = next(main, TaeActivity.class);
        EmergentResponseActivity result = next(tae, EmergentResponseActivity.class);
        // The title is filled after the screen starts, so the test waits for any text before
        // comparing it.
        await(result, () -> ((TextView) result.findViewById(R.id.tv_response_title)).length() > 0);
        assertEquals("Activa los servicios de tu línea desde tu módem",
                ((TextView) result.findViewById(R.id.tv_response_title)).getText().toString());
        assertNotNull(findText(result.getWindow().getDecorView(), result.getString(R.string.ip_contact_us)));

        // Accept is expected only to finish the result screen, which isFinishing confirms.
        result.findViewById(R.id.b_response_accept).performClick();
        assertTrue(result.isFinishing());
    }
}
