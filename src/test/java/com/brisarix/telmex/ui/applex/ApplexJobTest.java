/*
 * Tests the installation follow-up lookup. lookUp types a folio and a postal code, checks that the
 * button only looks ready once the full code is in, and taps it. Each test then waits for the
 * outcome: either a started status screen, or a bottom sheet with a warning or the server's
 * message. The local await runs the main looper between checks, so posted work completes while it
 * waits.
 */
package com.brisarix.telmex.ui.applex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.applex.ApplexStatusModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisarix.telmex.Backend;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The installation follow-up: folio + postal code against the backend stand-in, on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ApplexJobTest {

    @Rule
    public final Backend backend = new Backend();

    private ApplexActivity lookUp(String folio, String postalCode) {
        ApplexActivity activity = Robolectric.buildActivity(ApplexActivity.class).setup().get();
        View next = activity.findViewById(R.id.b_application_order);
        ((EditText) activity.findViewById(R.id.tiet_folio)).setText(folio);
        ((EditText) activity.findViewById(R.id.tiet_postal_code)).setText(postalCode.substring(0, 4));
        assertEquals(0.45f, next.getAlpha(), 0.001f);
        ((EditText) activity.findViewById(R.id.tiet_postal_code)).setText(postalCode);
        assertEquals(1f, next.getAlpha(), 0.001f);
        next.performClick();
        return activity;
    }

    /**
     * Polls every 50 ms for up to 10 seconds, idling the main looper before each check. It returns
     * quietly on timeout, so callers make their own assertions afterward.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs any work posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFolioOnTheWayOpensItsStatus() throws Exception {
        ApplexActivity activity = lookUp("100200301", "03100");
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // removes it from the shadow's list.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(StatusApplexActivity.class.getName(), started[0].getComponent().getClassName());
        ApplexStatusModel phase = started[0].getParcelableExtra("phase");
        assertEquals("TW", phase.getId());
        assertEquals("100200301", started[0].getStringExtra("folio"));

        StatusApplexActivity status = Robolectric.buildActivity(StatusApplexActivity.class, started[0]).setup().get();
        RecyclerView list = status.findViewById(R.id.rv_status_installation);
        // Measure and layout at 1080 px wide make the RecyclerView create its child views. Without
        // them, getChildAt would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView heading = status.findViewById(R.id.tv_title);
        assertTrue(heading.getText().toString().contains("100200301"));
        // The row at index 1 is the on-the-way phase, with its follow button.
        View row = list.getChildAt(1);
        assertEquals("Técnico en camino", ((TextView) row.findViewById(R.id.tv_title_status)).getText().toString());
        assertEquals("Seguir", ((TextView) row.findViewById(R.id.btn_first)).getText().toString());
    }

    @Test
    public void anAppointmentAtRiskShowsTheWarning() throws Exception {
        ApplexActivity activity = lookUp("100200304", "03100");
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertEquals(activity.getString(R.string.title_warning_installation),
                ((TextView) sheet.findViewById(R.id.tv_title_warning)).getText().toString());
        assertEquals("Agendar Cita", ((TextView) sheet.findViewById(R.id.btn_continue)).getText().toString());
        // Once the warning shows, the folio field has been cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.tiet_folio)).getText().toString());
    }

    @Test
    public void anUnknownFolioShowsTheBackendMessage() throws Exception {
        // An unknown folio brings a sheet whose detail is the backend's not-found message.
        lookUp("999999", "03100");
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(((TextView) sheet.findViewById(R.id.tv_detail_warning)).getText().toString().startsWith("No encontramos el folio"));
    }
}
