/*
 * Checks that a tap on the main screen's navigation button, after a login through the real
 * screens, produces a captured click event for the main activity. The size of the capture
 * library's sent list is recorded before the tap. The assertion then looks only at entries added
 * after that point, so events from the login flow cannot satisfy it.
 */
package com.brisarix.telmex.capture;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.ibm.eo.EOCore;
import com.telmex.mitelmex.R;
import com.tl.uic.Tealeaf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UI-capture aspects, woven into the app's classes at build time, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aClickOnTheMainScreenIsCaptured() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The count is taken before clicking so that the later subList covers only what this click
        // produced.
        int before = EOCore.sent().size();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button has no id of its own. It is found by comparing each
            // ImageButton child's drawable with the toolbar's navigation icon, by identity.
            if (toolbar.getChildAt(i) instanceof ImageButton && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
            }
        }
        await(main, () -> true);
        // An event counts only if its type is Click and its page is MainActivity. The page is
        // compared by calling equals on the literal, so a null page fails the match instead of
        // throwing.
        assertTrue(EOCore.sent().subList(before, EOCore.sent().size()).stream().map(Tealeaf.Event.class::cast)
                .anyMatch(event -> event.type.equals("Click") && "MainActivity".equals(event.page)));
    }
}
