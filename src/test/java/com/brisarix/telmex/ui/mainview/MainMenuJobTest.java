/*
 * Drives the logged-in main screen through its navigation drawer. chooseFromDrawer opens the
 * drawer, finds an entry by its visible title and taps it. Each test then checks where that entry
 * leads: the inbox, an external payment page started as a VIEW intent, or the follow-up section,
 * whose failure report and folio lookup are followed to their results. All three tests log in as
 * the same user. MainSectionsJobTest also calls chooseFromDrawer, so both classes share its search
 * and its assertions.
 */
package com.brisarix.telmex.ui.mainview;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.followup.FollowUpFragment;
import com.brisarix.telmex.ui.followup.dataReport.ReportDataActivity;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupActivity;
import com.brisarix.telmex.ui.inbox.InboxActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's drawer after a login, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a new Backend object,
     * whose store the tests read and change directly.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Opens the drawer with the toolbar's navigation button and taps the entry with that title. */
    static void chooseFromDrawer(MainActivity main, String title) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation button is found among the toolbar's children as an ImageButton whose
        // drawable is the same object as the navigation icon. The loop does not stop at a match,
        // so every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The test waits on isDrawerOpen before asserting it, so the assert fails only if the wait
        // ended with the drawer still closed.
        await(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView entries = main.findViewById(R.id.rv_menu);
        View row;
        // The menu is a RecyclerView, which binds only rows near the visible area, so an entry
        // further down may not exist as a view yet. The loop scrolls half the list's height at a
        // time until the title is found or the list cannot scroll further down. If no row matches,
        // row stays null and the loop below throws.
        while ((row = findText(entries, title)) == null && entries.canScrollVertically(1)) {
            entries.scrollBy(0, entries.getHeight() / 2);
            await(main, () -> true);
        }
        // findText may return a child of the row, such as its text view, so parents are climbed
        // until one is clickable and carries the row's click handling.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Waiting for the drawer to close keeps the caller's next lookups from running while the
        // drawer is still open.
        await(main, () -> !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theDrawersNotificationsOpensTheInbox() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        chooseFromDrawer(main, "Notificaciones");
        next(main, InboxActivity.class);
    }

    @Test
    public void theDrawersTelcelBillPaymentOpensItsPage() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        chooseFromDrawer(main, "Pago de Factura Telcel");
        // This entry does not open a screen of the app. It starts a VIEW intent, which
        // Robolectric's shadow records, and its data must be the URL from the app's own string
        // resource.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(main.getString(R.string.service_url_telcel_payment), page.getDataString());
    }

    @Test
    public void theDrawersFollowUpShowsItsOptionsAndOpensTheRequest() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        chooseFromDrawer(main, "Solicitud/seguimiento");
        // The chosen section replaces the fragment in fl_container, so the follow-up view is taken
        // from there. requireView throws if that fragment has no view.
        View followUp = ((FollowUpFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).requireView();
        assertTrue(findText(followUp, "Reportar falla") != null && findText(followUp, "Cambio de domicilio") != null);
        followUp.findViewById(R.id.box_report_failure).performClick();
        // Reporting a failure first shows a dialog, and pressing its complaint button is the step
        // that leads to ReportDataActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_with_complaint).performClick();
        next(main, ReportDataActivity.class);
        // The click goes to the followUp view captured before the report screen was started, so
        // this step relies on that view still being in place.
        followUp.findViewById(R.id.box_follow_up_report).performClick();
        FollowupActivity request = next(main, FollowupActivity.class);
        // The folio field is awaited before typing, because findViewById returns null until the
        // request screen shows its form.
        await(request, () -> request.findViewById(R.id.tiet_folio_number) != null);
        ((EditText) request.findViewById(R.id.tiet_folio_number)).setText("100200301");
        ((EditText) request.findViewById(R.id.tiet_zip_code)).setText("03100");
        request.findViewById(R.id.btn_send_folio_number).performClick();
        // Both texts come from the backend's data for this folio and zip code: the folio line
        // confirms the answer arrived, and the greeting names the account's user.
        await(request, () -> findText(request.getWindow().getDecorView(), "No. de folio: 100200301") != null);
        assertTrue(findText(request.getWindow().getDecorView(), "Hola, Ana López Ruiz") != null);
    }
}
